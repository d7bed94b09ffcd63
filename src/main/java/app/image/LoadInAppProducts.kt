/*
 * Picks the in-app premium plans and passes their product ids to the task processor's loader as
 * INAPP products.
 */
package app.image

import com.android.billingclient.api.BillingClient

/** Loads the in-app products of the premium plans. */
internal class LoadInAppProducts(
    private val billingManager: TaskProcessor
) {
    /**
     * A null plan list becomes empty and a null product id becomes an empty string.
     */
    suspend operator fun invoke() =
        AccessibilityHelper.getPremiumPlans()
            .orEmpty()
            .filter { it.isInApp }
            .map { it.productId.orEmpty() }
            .let { billingManager.loadProducts(BillingClient.ProductType.INAPP, it) }
}
