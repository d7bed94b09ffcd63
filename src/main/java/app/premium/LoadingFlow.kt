/*
 * Reloads purchases by showing loading, reading the first list from the repository's purchase flow
 * through IndexedFlowMapper, hiding loading, and forwarding that list on the event channel.
 * LoadingFlow wraps this reload as a suspend block that takes a scope and does not use it.
 */
package app.premium

import app.async.IndexedFlowMapper
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun PremiumViewModel.loadPurchases() {
    loadingState.emit(PurchaseStatus.ShowLoading)
    // Only the first value is read. If that value is null, or the flow ends without emitting, the
    // function returns here.
    val purchaseResponse = IndexedFlowMapper(planRepository.purchaseFlow, 5).firstOrNull() as List<com.android.billingclient.api.Purchase>? ?: return
    val hasPending = purchaseResponse.any { it.purchaseState == 1 }
    loadingState.emit(PurchaseStatus.HideLoading)
    if (hasPending) eventChannel.send(purchaseResponse)
}

/** The view model's purchase reload as a launchable block (FragmentClickListener's third button). */
class LoadingFlow(
    private val viewModel: PremiumViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.loadPurchases()
    }
}
