package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import gq.r0
import app.image.BitmapUtils
import app.image.PlanRepository
import integrity.ApiService
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.safeApiCall
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.screen.removebg.editbackground.PhotoCategory
import popup.NoInternet
import app.ui.popup.ProgressLoading
import app.remove.viewmodel.EditBackgroundUiState as BaseFeatureViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardUiModel as SkyWizardState

@HiltViewModel
class SkyWizardViewModel @Inject constructor(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    @ApplicationContext
    context: Context,
    api: ApiService,
): BaseFeatureViewModel(
    bitmapUtils,
    planRepository,
    context,
    api
) {
    override fun featureKey(): String =
        "sky_wizard"
    private val _uiState = MutableStateFlow(SkyWizardState())
    val uiState get() = _uiState
    val isProcessing = MutableStateFlow(false)

    /** The app's remote config (SkyWizardSuspendTask reads it before it loads the image). */
    @JvmField
    val remoteConfigUtils = app.image.AppConfig

    /** The busy flag as EventCollector collects it. */
    val events get() = isProcessing
    val undoState = Stack<SkyWizardState>()
    val redoState = Stack<SkyWizardState>()

    init {
        viewModelScope.launch { loadSkyBackgrounds() }
        viewModelScope.launch {
            runCatching {
                withContext(r0.c) { startLoadingSkyBitmap() }
            }.onSuccess {
                _uiState.update { uiState -> uiState.copy(editBitmap = it) }
            }.onFailure {
                _uiState.update { uiState -> uiState.copy(processing = true) }
                handleError(1500, NoInternet)
            }
        }
        viewModelScope.launch { observeSelection() }
        viewModelScope.launch { observeEditState() }
    }

    /**
     * Loads the sky backgrounds the screen offers and lists them by category; a failed call shows
     * its error popup. Written from its caller (init).
     */
    private suspend fun loadSkyBackgrounds() {
        when (val result = safeApiCall { apiService.fetchSkyWizardBackgrounds() }) {
            is CustomResult.Success -> {
                val categories = result.data.backgrounds.orEmpty()
                    .groupBy { it.category.orEmpty() }
                    .map { (name, backgrounds) -> PhotoCategory(name, backgrounds, false) }
                _uiState.update { it.copy(backgrounds = categories) }
            }
            is CustomResult.Error -> handleError(result.errorCode, NoInternet)
        }
    }

    /** The image the screen edits: the stored temp image. Written from its caller (init). */
    private fun startLoadingSkyBitmap(): Bitmap = bitmapUtils.loadTempImage()

    /**
     * Keeps the screen state's processing flag on [isProcessing] (the screen's image loads set it),
     * as SkyWizardStateCollector stores it. Written from its caller (init).
     */
    private suspend fun observeEditState() {
        isProcessing.collect { processing -> _uiState.update { it.copy(processing = processing) } }
    }

    /**
     * Detects the sky mask (SkyMaskDetector) once a sky is chosen while the image has no mask yet.
     * Written from its caller (init) and SkyMaskDetector, which nothing else runs; when the
     * detection runs is a guess.
     */
    private suspend fun observeSelection() {
        _uiState.map { it.selectedItem }.distinctUntilChanged().collect { selected ->
            if (selected != null && _uiState.value.maskBitmap == null) SkyMaskDetector(this)()
        }
    }

    fun setSelectedBackgroundId(selectedBackgroundId: Int?) {
        uiState.update { it.copy(progressLoading = ProgressLoading(selectedBackgroundId ?: 0)) }
    }

    companion object {
        fun resetState(
            viewModel: SkyWizardViewModel
        ) {
            viewModel.uiState.update { state ->
                state.copy(
                    progressLoading = null
                )
            }
        }

        fun blendWithAlpha(
            viewModel: SkyWizardViewModel,
            backgroundBitmap: Bitmap,
            foregroundBitmap: Bitmap,
            alpha: Float,
            width: Int,
            height: Int
        ): Bitmap {
            val bmpBackground = viewModel.bitmapUtils.transformBitmap(backgroundBitmap, width, height, null)
            val outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(outputBitmap)
            val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            mPaint.alpha = ((alpha / 100f) * 255).toInt()
            canvas.drawBitmap(bmpBackground, 0f, 0f, mPaint)
            mPaint.alpha = 255
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            canvas.drawBitmap(
                foregroundBitmap, null, RectF(0f, 0f, (width).toFloat(), (height).toFloat()), mPaint
            )
            return outputBitmap
        }
    }
}
