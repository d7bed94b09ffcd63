package app.setting.ui

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import integrity.ApiService
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the settings screen: the account's sign-in state that SettingActivity stores on
 * resume and its coroutines show. Written from its callers, with the members they use.
 */
class SettingViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : EditorViewModel(bitmapUtils, planRepository, context, apiService) {
    val uiState = MutableStateFlow(UiState())
}
