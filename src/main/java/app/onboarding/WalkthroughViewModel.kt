/*
 * Builds the walkthrough screen state from the service key in SavedStateHandle and publishes it
 * through a MutableStateFlow. On creation it also launches SelectedServiceSaver in viewModelScope.
 */
package app.onboarding

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditorViewModel
import integrity.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WalkthroughViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
    val savedStateHandle: SavedStateHandle,
) : EditorViewModel(bitmapUtils, planRepository, context, apiService) {
    private val mUiState: MutableStateFlow<WalkthroughUiState>

    init {
        // A missing service key falls back to remove_object. The data lookup repeats the same read
        // and default, so both values agree.
        val service = savedStateHandle.get<String>("service") ?: "remove_object"
        val walkthroughData =
            walkthroughDataFor(
                savedStateHandle.get<String>("service") ?: "remove_object",
            )
        this.mUiState = MutableStateFlow(
            WalkthroughUiState(walkthroughData, service),
        )
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = SelectedServiceSaver(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * This returns the mutable flow itself, so anyone holding uiState can also replace its value.
     */
    public val uiState: MutableStateFlow<WalkthroughUiState>
        get() = this.mUiState
}
