/*
 * Consumes a purchase token through the billing client, turning its callback into a suspend call.
 */
package app.image

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import kotlinx.coroutines.CompletableDeferred

internal suspend fun PlanRepository.ConsumePurchase(purchaseToken: String): Boolean {
    val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
    val result = billingClient?.let { client ->
        val deferred = CompletableDeferred<BillingResult>()
        client.consumeAsync(consumeParams) { billingResult, _ ->
            deferred.complete(billingResult)
        }
        deferred.await()
    }

    // Only response code 0 counts as success; with no billing client the result is null, which
    // gives false.
    return result?.responseCode == 0
}
