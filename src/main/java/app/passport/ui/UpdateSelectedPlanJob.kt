package app.passport.ui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import app.image.PlanRepository

suspend fun updateSelectedPlan(planRepository: PlanRepository, viewModel: NorviTraViewModel) {
    val plans = planRepository.billingPlans.first()
    // Prefer the plan flagged for the save options screen, else the first plan
    val billingPlan = plans?.firstOrNull { plan ->
        plan.premiumPlan?.shouldShowAtSaveOptions == true
    } ?: plans?.firstOrNull()

    viewModel.mutableUiState.update {
        it.copy(
            selectedOption = if (billingPlan != null) PlanOption.PRO else PlanOption.FREE,
            billingPlan = billingPlan
        )
    }
}
