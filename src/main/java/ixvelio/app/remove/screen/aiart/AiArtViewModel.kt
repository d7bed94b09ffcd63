package ixvelio.app.remove.screen.aiart

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.async.AppUtils
import app.async.booleanOrFalse
import app.image.AppServices
import app.image.BitmapUtils
import app.image.PlanRepository
import app.remove.viewmodel.EditBackgroundUiState
import integrity.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import ixvelio.app.remove.data.AnimeEffect

class AiArtViewModel(
    cxController: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
    @get:JvmName("getAppServices") val repository: AppServices
) : EditBackgroundUiState(cxController, planRepository, context, apiService) {
    
    /**
     * The original image path is read once, when the first state is built.
     */
    val _uiState: MutableStateFlow<AiArtUiState> = MutableStateFlow(AiArtUiState(
        originalImagePath = BitmapUtils.getTempImagePath()
    ))

    /** The state flow as the activity, its collectors and the coroutines of this screen read it. */
    val uiState: MutableStateFlow<AiArtUiState> get() = _uiState
    
    init {
        // Separate launches, so loading categories does not wait for the saved state to finish
        // loading.
        viewModelScope.launch { loadAiArtState() }
        viewModelScope.launch { loadCategories() }
    }
    
    override fun onCleared() {
        val results = _uiState.value.results
        // Only results with a stored video are deleted, since an empty path means no video. A
        // failed delete is ignored, so the remaining files are still tried.
        results.map { it.videoInternalStoragePath }
            .filter { it.isNotEmpty() }
            .forEach {
                runCatching { File(it).delete() }
            }
    }
    
    fun resetState() {
        _uiState.update {
            it.copy(
                progressLoading = null,
                hasError = false
            )
        }
    }
    override fun featureKey(): String = "anime"
    
    fun restoreSelection() {
        val effect = _uiState.value.selectedStyle
        // Starts a transform only when a style is chosen and no result exists yet.
        if (_uiState.value.currentResult == null && effect != null) {
            viewModelScope.launch { transformImage(effect) }
        }
    }
    
    /**
     * Reads the user's pro status again (the screen calls it on every resume, after the premium
     * plans may have been bought). Written from its caller (AiArtActivity).
     */
    fun refresh() {
        _uiState.update { it.copy(isProUser = AppUtils.isPremium()) }
    }

    /**
     * Transforms the image with the selected style (the generate button, after the ad when one
     * is shown). Written from its callers (AiArtActivity, showAdThenStart).
     */
    fun startGeneration() {
        val effect = _uiState.value.selectedStyle ?: return
        viewModelScope.launch { transformImage(effect) }
    }

    /**
     * Makes the selected style's preview again (PremiumPresetObserver, once the user is pro and
     * the style has a preset preview): the same transform as the generate button.
     */
    fun generatePreview() = startGeneration()

    // ═══════════════════════════════════════════════════════════════
    //  Selection
    // ═══════════════════════════════════════════════════════════════
    
    fun selectEffect(effect: AnimeEffect?) {
        // Choosing the current style again does nothing, so no second transform starts.
        if (effect == _uiState.value.selectedStyle) return
        _uiState.update { it.copy(selectedStyle = effect) }
        // A premium style for a non-pro user is stored as the selection but not transformed. A
        // null effect counts as not premium.
        if (!effect?.isPremium.booleanOrFalse() || _uiState.value.isProUser) {
            restoreSelection()
        }
    }
}
