/*
 * Runs the subscription and in-app product queries concurrently in the given scope. It then turns
 * every returned product detail into a BillingPlan paired with its configured plan.
 */
package app.image

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun PlanMergeJob(scope: CoroutineScope, planRepository: PlanRepository) : List<BillingPlan> {
        val deferredSubs = scope.async {
            SubscriptionPlansJob(planRepository)
        }

        val deferredIap = scope.async {
           InAppPlansJob(planRepository)
        }

        // awaitAll rethrows if either query fails. A null result is dropped, and subscription
        // details come first because of the list order.
        val allDetails = listOf(deferredSubs, deferredIap).awaitAll().filterNotNull()
        val flattenedDetails = allDetails.flatMap { result: com.android.billingclient.api.m_2 ->
            result.a().sortedWith(PlanOrderComparator(AppConfig.getPremiumPlans().orEmpty(), 0))
        }

        return flattenedDetails.map { details: com.android.billingclient.api.l_2 ->
            val plan = AppConfig.getPremiumPlans()?.find { it.productId == details.c }
            BillingPlan(plan, details)
        }
}
