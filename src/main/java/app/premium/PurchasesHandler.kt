/*
 * Publishes purchase results. For a non-empty list, it sends the purchases on the event channel,
 * then emits and stores a SubscriptionInfo built from the first pair's plan. The last pair always
 * goes to processResult.
 */
package app.premium

import com.android.billingclient.api.Purchase
import app.async.orFalse
import kotlinx.coroutines.flow.update
import kt.BillingPlan

internal suspend fun PremiumViewModel.handlePurchases(results: List<Pair<Purchase, BillingPlan?>>) {
    if (results.isNotEmpty()) {
        eventChannel.send(results.map { it.first })

        val billingPlan = results.first().second
        // A null plan gives an empty label and a false trial flag.
        val purchase = SubscriptionInfo(true, billingPlan?.label().orEmpty(), billingPlan?.isFreeTrial().orFalse())
        events.tryEmit(purchase)

        state.update { it.copy(
            subscription = SubscriptionInfo(true, billingPlan?.label().orEmpty(), billingPlan?.isFreeTrial().orFalse())

        ) }
    }
    // This also runs for an empty list, and then receives null.
    processResult(results.lastOrNull())
}
