/*
 * Runs an AI hair-style screen around one AiHairUiState flow. Creation records the temp image path
 * and launches three coroutines: observeStyles, launchInBackground and loadStylesResult.
 * selectStyle stores a style and may call transformIfReady, which sends the style plus either a
 * stored server image id or the temp image file to transformHair. A decoded output is saved as a
 * PNG temp file and merged into the results list. Failures clear loading and lead to a retry
 * action, an error popup or a stored retry-after value. Three separate flows hold the alpha
 * slider, dragging and compare-button state the screen writes.
 */
package ixvelio.app.remove.screen.aihair

import android.content.Context
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsProvider
import integrity.ApiService
import prefs.AdContext.appContext
import imaging.toBitmap as loadBitmap
import app.remove.viewmodel.EditBackgroundUiState
import extensions.booleanOrFalse
import app.async.getBooleanPref
import app.image.BitmapUtils
import app.image.PlanRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import upload.UploadDialogCompanion.createFormPart
import app.ui.popup.ProgressLoading
import request.safeApiCall
import ixvelio.app.remove.R
import ixvelio.app.remove.data.AIHairStyle
import ixvelio.app.remove.network.model.CustomResult
import app.upload.ButtonHelpers.createFilePart

class AiHairViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,
) : EditBackgroundUiState(bitmapUtils, planRepository, context, apiService) {

    /**
     * Screen state is changed only through update with copy, so writes from different coroutines
     * each keep the fields they don't touch.
     */
    @JvmField
    val state = MutableStateFlow(AiHairUiState())

    override fun featureKey() = "hair_ai"

    init {
        // The path is set before the coroutines below start, so they can already read it.
        state.update {
            it.copy(
                originalImagePath = BitmapUtils.getTempImagePath()
            )
        }
        // Each job runs in its own coroutine, so a long one does not hold up the others, and all
        // are cancelled with viewModelScope.
        viewModelScope.launch { observeStyles(this@AiHairViewModel) }
        viewModelScope.launch { launchInBackground() }
        viewModelScope.launch { loadStylesResult(this@AiHairViewModel) }
    }

    /**
     * Does nothing when no style is selected or when progressLoading is non-null. A non-null
     * progressLoading serves as the busy flag for an ongoing transform.
     */
    fun transformIfReady() {
        val style = state.value.selectedStyle ?: return
        if (state.value.progressLoading != null) {
            return
        }

        viewModelScope.launch {
            state.update {
                it.copy(
                    progressLoading = ProgressLoading(R.string.popup_loading_anime_transform),
                    isLoadStyleFailed = false,
                )
            }
            // An empty id counts as absent, so the first transform uploads the file. Exactly one
            // of imageIdPart and inputImage ends up non-null.
            val imageId = state.value.imageId
                .takeIf { id ->
                    id.isNotEmpty()
                }

            // The stored image is only uploaded when the server has no image id for it yet
            val imageIdPart = imageId?.let { createFormPart("image_id", it) }
            val inputImage = if (imageIdPart == null) createFilePart(
                BitmapUtils.getTempImageFile(),
                "input_image"
            ) else null
            // A style without an id is sent as an empty string.
            val stylePart = createFormPart("style", style.styleId.orEmpty())
            val response = safeApiCall { apiService.transformHair(imageIdPart, inputImage, stylePart) }
            when (response) {
                is CustomResult.Success -> {
                    // A missing outputImage and a failed decode are both reported as code 1400.
                    // The return skips the analytics event at the end of the coroutine.
                    val decoded = response.data.outputImage?.let {
                        loadBitmap(context, it)
                    }
                    if (decoded == null) {
                        handleError(1400, AiHairRetryAction)
                        clearLoading()
                        return@launch
                    }
                    // The bitmap is recycled right after saving, so decoded must not be used past
                    // this point.
                    val outputPath = bitmapUtils.saveTempBitmap(decoded, compressFormat = Bitmap.CompressFormat.PNG)
                    decoded.recycle()
                    val result = AiHairResult(
                        style,
                        outputPath.orEmpty(),
                        response.data.imageId.orEmpty()
                    )
                    // Storing the returned id makes the next transform send image_id instead of
                    // uploading the file again.
                    val responseImageId = response.data.imageId.orEmpty()
                    // The tooltip shows until the preference has been set to true.
                    val showRefreshTooltip: Boolean = !getBooleanPref(
                        appContext(),
                        "IS_ANIME_REFRESH_TOOLTIP_SHOWED",
                        false
                    )
                    // Results are matched by gallery uri. With results [A, B] and a new result
                    // carrying B's uri, the list becomes [A, new]; with no match, the result is
                    // appended. Copying into a new ArrayList leaves the list held by the previous
                    // state unchanged.
                    val index = state.value.results.indexOfFirst { anime ->
                        anime.animeImageGalleryUri == result.animeImageGalleryUri
                    }
                    val newResults = ArrayList(state.value.results).apply {
                        if (index != -1) this[index] = result else add(result)
                    }
                    state.update {
                        it.copy(
                            results = newResults,
                            currentResult = result,
                            imageId = responseImageId,
                            progressLoading = null,
                            showRefreshTooltip = showRefreshTooltip,
                        )
                    }
                }
                is CustomResult.Error -> {
                    clearLoading()
                    val code = response.statusCode
                    when {
                        // A 429 without a retryAfter value falls through to the later branches.
                        code == 429 && response.retryAfter != null -> {
                            state.update { it.copy(retryAfter = response.retryAfter) }
                        }
                        // The codes 400001 and 400002 come from the parsed error body, not from
                        // the HTTP status, and show fixed texts instead of a retry.
                        listOf(400001, 400002).contains(response.getErrorMessage()?.errorCode) -> {
                            showError(AiHairErrorTexts.INSTANCE)
                        }
                        else -> {
                            handleError(response.errorCode, AiHairRetryAction)
                        }
                    }
                }
            }
            val styleId = style.styleId.orEmpty()
            // Logged after both success and error results, but not after the decode-failure
            // return.
            AnalyticsProvider.getInstance().logEvent(
                "ANIME_EDITOR_TRANSFORM_IMAGE",
                bundleOf("style_id" to styleId, "quality" to "super")
            )
        }
    }

    /**
     * Both failure paths use this, so isLoadStyleFailed becomes true. The success path clears
     * progressLoading directly and keeps the false value set at the start.
     */
    private fun clearLoading() {
        state.update {
            it.copy(
                progressLoading = null,
                isLoadStyleFailed = true,
            )
        }
    }

    /**
     * Reads the user's pro status again (the screen calls it on every resume, after the premium
     * plans may have been bought). Written from its caller (AiHairActivity).
     */
    fun refreshState() {
        state.update { it.copy(isProUser = app.async.AppUtils.isPremium()) }
    }

    /** The result's opacity over the original, from the alpha slider (0..1). Written from its caller (AiHairActivity). */
    val resultAlpha = MutableStateFlow(1f)

    /** Whether the alpha slider is being dragged. Written from its caller (AiHairActivity). */
    val alphaSliding = MutableStateFlow(false)

    /** Whether the original shows in place of the result (while the compare button is held). Written from its caller (AiHairActivity). */
    val originalShown = MutableStateFlow(false)

    fun setAlpha(value: Float) {
        resultAlpha.value = value
    }

    fun onSliderTouchStart() {
        alphaSliding.value = true
    }

    fun onSliderTouchEnd() {
        alphaSliding.value = false
    }

    fun showOriginal(show: Boolean) {
        originalShown.value = show
    }

    /**
     * Reselecting the current style, including null twice, returns early and does not transform
     * again. For a null style, isPremium reads as false, so transformIfReady is called and returns
     * at once because no style is selected.
     */
    fun selectStyle(style: AIHairStyle?) {
        if (style == state.value.selectedStyle) {
            return
        }
        state.update {
            it.copy(selectedStyle = style)
        }
        // Free styles are applied right away, premium ones only for pro users
        if (!style?.isPremium.booleanOrFalse() || state.value.isProUser) {
            transformIfReady()
        }
    }
}
