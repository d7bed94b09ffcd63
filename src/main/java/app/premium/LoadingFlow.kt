package app.premium

import app.async.IndexedFlowMapper
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun PremiumViewModel.loadPurchases() {
    loadingState.emit(PurchaseStatus.ShowLoading)
    val purchaseResponse = IndexedFlowMapper(planRepository.purchaseFlow, 5).firstOrNull() as List<com.android.billingclient.api.Purchase>? ?: return
    val hasPending = purchaseResponse.any { it.purchaseState == 1 }
    loadingState.emit(PurchaseStatus.HideLoading)
    if (hasPending) eventChannel.send(purchaseResponse)
}
