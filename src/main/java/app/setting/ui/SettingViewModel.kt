package app.setting.ui

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import integrity.ApiService
import app.image.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlin.math.roundToInt

/**
 * View model of the settings screen: the account's sign-in state that SettingActivity stores on
 * resume and its coroutines show, and the offer banner's discount. Written from its callers, with
 * the members they use.
 */
class SettingViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : EditorViewModel(bitmapUtils, planRepository, context, apiService) {
    val uiState = MutableStateFlow(UiState())

    /** The limited deal's discount in percent (0 while its plan is not loaded), for the offer banner. */
    val premiumState: Flow<Int> = planRepository.plansState.map { plans ->
        val planId = AppConfig.getLimitedDealConfig().planId
        plans?.firstOrNull { it.productId == planId }?.let { (it.secondaryPrice() * 100).roundToInt() } ?: 0
    }
}
