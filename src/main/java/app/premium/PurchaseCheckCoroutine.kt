/*
 * Re-checks existing purchases. It connects the billing client, syncs purchases, reads the first
 * purchases emission, and passes the first PURCHASED purchase, or null, to handleActivePurchase.
 * The full list is sent on the event channel only when something is purchased.
 */
package app.premium

import com.android.billingclient.api.Purchase
import app.async.IndexedFlowMapper
import kotlinx.coroutines.flow.first

suspend fun checkPurchases(viewModel: PremiumViewModel) {
    viewModel.loadingState.emit(PurchaseStatus.ShowLoading)
    // A failed connection only hides loading, with no error status emitted.
    if (!viewModel.planRepository.connectClient()) {
        viewModel.loadingState.emit(PurchaseStatus.HideLoading)
        return
    }
    viewModel.planRepository.syncPurchases()
    val allPurchases = (IndexedFlowMapper(viewModel.planRepository.purchasesFlow, 5).first() as List<Purchase>?).orEmpty()
    val activePurchases = allPurchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    val activePurchasedPlanTokenPair = activePurchases
        .firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        ?.let { Pair(it, null) }
    viewModel.handleActivePurchase(activePurchasedPlanTokenPair)
    if (activePurchases.isNotEmpty()) {
        viewModel.eventChannel.send(allPurchases)
    }
    viewModel.loadingState.emit(PurchaseStatus.HideLoading)
}
