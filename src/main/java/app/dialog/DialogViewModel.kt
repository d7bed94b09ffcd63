package app.dialog

import android.content.Context
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import integrity.ApiService
import kotlinx.coroutines.flow.StateFlow

/**
 * View model of the app's dialogs, declared in the app module (kind 21 of the definition factory):
 * the service tier dialog's. Written from its callers (the Koin definitions, which construct and
 * initialize it, and the dialog, which follows [uiState]).
 */
class DialogViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : EditorViewModel(bitmapUtils, planRepository, context, apiService) {
    /** The popup (loading) state of the view model, which the dialog shows. */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<Any?>
        get() = getStateFlow() as StateFlow<Any?>
}
