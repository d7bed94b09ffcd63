/*
 * Picks the subscription premium plans and passes their product ids to the task processor's loader
 * as SUBS products.
 */
package app.image

import com.android.billingclient.api.BillingClient

/** Loads the subscription products of the premium plans. */
internal class LoadSubscriptionProducts(
    private val billingManager: TaskProcessor
) {

    /**
     * A null plan list becomes empty and a null product id becomes an empty string.
     */
    suspend operator fun invoke() =
        AccessibilityHelper.getPremiumPlans()
            .orEmpty()
            .filter { it.isSubscription }
            .map { it.productId.orEmpty() }
            .let { billingManager.loadProducts(BillingClient.ProductType.SUBS, it) }
}
