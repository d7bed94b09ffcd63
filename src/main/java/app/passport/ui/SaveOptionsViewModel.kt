package app.passport.ui

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import integrity.ApiService
import kotlinx.coroutines.flow.MutableStateFlow

/** View model of the save options screen: the saved images and the "saved" message. */
class SaveOptionsViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : EditorViewModel(bitmapUtils, planRepository, context, apiService) {
    val mutableUiState = MutableStateFlow(SaveImageUiState())
}
