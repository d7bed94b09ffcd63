/*
 * Runs the subscription and in-app purchase queries concurrently in the given scope and waits for
 * both. It then passes the flattened non-null lists to handlePurchases; if both queries return
 * null, nothing is forwarded.
 */
package app.image

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ParallelLoadJob(private val viewModel: PlanRepository) {

    suspend fun load(scope: CoroutineScope) {
        val subsDeferred = scope.async {
            QuerySubscriptions(viewModel)()
        }
        val inAppDeferred = scope.async {
            QueryInAppPurchases(viewModel)()
        }

        val allPurchasesNested = listOf(subsDeferred, inAppDeferred).awaitAll()

        // Drop null results; only forward when at least one query returned a list
        val nonNullResults = allPurchasesNested.filterNotNull()

        if (nonNullResults.isNotEmpty()) {
            viewModel.handlePurchases(nonNullResults.flatten())
        }
    }
}
