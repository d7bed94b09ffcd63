/*
 * Loads subscription and in-app products concurrently and pairs each product with its configured
 * premium plan.
 */
package app.image

import app.model.BillingPlan
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun queryPremiumPlans(scope: CoroutineScope, billingManager: PlanRepository): List<BillingPlan> {
    // Run both queries concurrently to save time
    val deferredList = listOf(
        scope.async { LoadSubscriptionProducts(billingManager) },
        scope.async { LoadInAppProducts(billingManager) }
    )

    val detailsResults = deferredList.awaitAll()

    // Order each result's products by the configured plans, then pair each product with its plan
    return detailsResults.filterNotNull()
        .map { result ->
            val plans = AccessibilityHelper.premiumPlans() ?: emptyList()
            (result.a() ?: emptyList()).sortedWith(
                compareBy<SkuDetails> { details -> plans.indexOfFirst { it.productId == details.a() } }
            )
        }
        .flatten()
        .map { details ->
            BillingPlan(
                planData = AccessibilityHelper.premiumPlans()?.firstOrNull { it.productId == details.a() },
                skuDetails = details
            )
        }
}
