/*
 * Loads plans into the premium view model. It takes the shown, ordered product ids from config,
 * connects the billing client if needed, reads the first product-details emission, then keeps and
 * orders only the configured ids. Promoted and selected plans are then chosen by screen mode and
 * written, with the trial toggle and limited-deal fields, in one state update. ShowLoading is
 * emitted first and HideLoading before each return.
 */
package app.premium

import app.async.AppUtils
import app.async.IndexedFlowMapper
import app.async.orFalse
import app.image.AppConfig
import app.image.PlanOrderComparator as ProductOrderComparator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun loadPlans(viewModel: PremiumViewModel) {
    viewModel.loadingState.emit(PurchaseStatus.ShowLoading)
    // A null config list acts as empty, and entries that are hidden or have a null or empty
    // productId are dropped.
    val productIds = (AppConfig.getPremiumPlans() ?: emptyList())
        .asSequence()
        .filter { it.show }
        .sortedWith(PlanIndexComparator())
        .map { it.productId.orEmpty() }
        .filter { it.isNotEmpty() }
        .toList()

    // With no ids there is nothing to query, so loading ends with APIError before any billing
    // call.
    if (productIds.isEmpty()) {
        viewModel.loadingState.emit(PurchaseStatus.HideLoading)
        viewModel.loadingState.emit(PurchaseStatus.APIError)
        return
    }

    // A failed connection is reported, but product details are still read afterwards
    if (!viewModel.planRepository.isClientReady()) {
        val isConnected = viewModel.planRepository.connectClient()
        if (isConnected) {
            // refreshState runs only after a fresh successful connect and is skipped when the
            // client was already ready.
            viewModel.planRepository.refreshState()
        } else {
            viewModel.loadingState.emit(PurchaseStatus.HideLoading)
            viewModel.loadingState.emit(PurchaseStatus.APIError)
        }
    }

    // A null result passes the empty check below, leaves billingPlans null, and stores an empty
    // list in state.
    val allBillingPlans = IndexedFlowMapper(viewModel.planRepository.productDetailsFlow, 5).first() as List<app.model.BillingPlan>?

    if (allBillingPlans?.isEmpty() == true) {
        viewModel.loadingState.emit(PurchaseStatus.APIError)
        viewModel.loadingState.emit(PurchaseStatus.HideLoading)
        return
    }

    val billingPlans = allBillingPlans
        ?.filter { it.productId in productIds }
        ?.sortedWith(ProductOrderComparator(productIds, 2))

    val limitedDeal = AppConfig.getLimitedDealConfig()

    // The limited-deal plan is searched in all plans, so it can be a product outside the
    // configured ids. Both branches fall back to the first ordered plan.
    val promotedPlan = if (viewModel.state.value.screenMode == ScreenMode.LIMITED_DEAL) {
        allBillingPlans
            ?.find { limitedDeal.planId == it.productId }
            ?: billingPlans?.firstOrNull()
    } else {
        billingPlans
            ?.find { it.premiumPlan?.isOpenAppPopup.orFalse() }
            ?: billingPlans?.firstOrNull()
    }

    val screenMode = viewModel.state.value.screenMode
    // POPUP, LIMITED_DEAL and FORCE_PRO preselect the promoted plan, while other modes preselect
    // the first ordered plan.
    val selectedPlan = if (
        screenMode == ScreenMode.POPUP
        || screenMode == ScreenMode.LIMITED_DEAL
        || screenMode == ScreenMode.FORCE_PRO
    ) promotedPlan else billingPlans?.firstOrNull()
    val onboardingPlan = AppConfig.getOnboardingPlanConfig()
    // A null onboarding config or promoted plan makes the toggle false.
    val toggleFreeTrialEnabled = onboardingPlan?.showToggle.orFalse()
            && promotedPlan?.hasFreeTrial.orFalse()

    viewModel.state.update {
        it.copy(
            allBillingPlans = allBillingPlans,
            billingPlans = billingPlans.orEmpty(),
            promotedBillingPlan = promotedPlan,
            selectedBillingPlan = selectedPlan,
            toggleFreeTrialEnabled = toggleFreeTrialEnabled,
            startCountdownMillis = AppUtils.getLimitedDealCountdownTimeMillis(),
            limitedDealConfig = limitedDeal,
            durationMillis = limitedDeal.durationMillis,
            limitedDealExpiryDate = limitedDeal.expiryDateString,
        )
    }
    viewModel.loadingState.emit(PurchaseStatus.HideLoading)
}
