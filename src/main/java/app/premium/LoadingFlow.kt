package app.premium

import app.async.IndexedFlowMapper
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun PremiumViewModel.loadPurchases() {
    loadingState.emit(PurchaseStatus.ShowLoading)
    val purchaseResponse = IndexedFlowMapper(repository.purchaseFlow, 5).firstOrNull() ?: return
    val hasPending = purchaseResponse.any { it.a() == 1 }
    loadingState.emit(PurchaseStatus.HideLoading)
    if (hasPending) eventChannel.send(purchaseResponse)
}
