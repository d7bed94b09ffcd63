/*
 * Turns the billing client's callback-based purchase query into a suspending call that yields the
 * purchases of one product type, or null on any unusable outcome.
 */
package app.image

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred

internal class QueryPurchasesByType(
    private val productType: String?,
    private val billingManager: TaskProcessor
) {
    suspend operator fun invoke(): List<Purchase>? {
        // Throws IllegalArgumentException when the product type was never set.
        val localProductType = requireNotNull(productType) { "Product type must be set" }

        // Returns null when the task processor has no billing client yet.
        val client = billingManager.billingClient ?: return null

        // The callback completes this deferred, and the await below suspends until it does.
        val completer = CompletableDeferred<PurchasesResult>()

        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(localProductType).build()
        ) { billingResult, purchases ->
            completer.complete(PurchasesResult(billingResult, purchases))
        }

        with(completer.await()) {
            // Any response code other than OK yields null, not an empty list.
            return if (billingResult.responseCode == BillingResponseCode.OK)
                purchasesList
            else null
        }
    }
}
