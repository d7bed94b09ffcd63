/*
 * Sends one style transform request and records the returned image as the current result and in
 * the result history. It reuses the stored image id when one exists. The request shows a progress
 * popup, and every error path calls resetState. A 429 reply with retryAfter is stored in the
 * state, and other errors go either to an error popup or to handleError. The analytics event is
 * logged after success or error, but not when the output image cannot be loaded.
 */
package ixvelio.app.remove.screen.aiart

import android.graphics.Bitmap
import androidx.core.os.bundleOf
import app.network.StringResources
import app.async.getBooleanPref
import kotlinx.coroutines.flow.update
import app.ui.popup.ProgressLoading
import app.image.BitmapUtils
import upload.toFormDataPart
import prefs.AdContext
import ixvelio.app.remove.R
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.network.model.CustomResult
import analytics.AnalyticsProvider
import upload.UploadDialogCompanion

suspend fun AiArtViewModel.transformImage(style: AnimeEffect) {
    _uiState.update {
        // hasError is cleared here so a failure from an earlier attempt does not stay on screen
        // during the new request.
        it.copy(progressLoading = ProgressLoading(R.string.popup_loading_anime_transform), hasError = false)
    }

    //Checking current image id is available or not
    val imageId = _uiState.value.imageId.ifEmpty { null }

    // Exactly one of imageIdPart and inputImagePart is non-null. The temp image file is sent only
    // while no id has been stored.
    val imageIdPart = (imageId?.let { UploadDialogCompanion.toMultipartString("image_id", it) })
    //If have image id => No input image, else input image needed
    val inputImagePart = (if (imageIdPart == null) BitmapUtils.getTempImageFile().toFormDataPart("input_image") else null)

    //Style id
    val stylePart = (UploadDialogCompanion.toMultipartString("style", style.styleId.orEmpty()))

    //Run config
    val runConfigPart = (UploadDialogCompanion.toMultipartString("run_config", "super"))

    //Results count
    val resultCountPart = (UploadDialogCompanion.toMultipartString("n_results", "1"))


    when (val result = StringResources.safeApiCall {
        // The request always asks for one result with the "super" run config. A missing styleId is
        // sent as an empty string.
        apiService.generateFairyImage(imageIdPart, inputImagePart, stylePart, runConfigPart, resultCountPart)
    }) {
        is CustomResult.Success -> {
            //Transform success
            //Save result image
            val bitmap = result.data.outputImage?.let<String, Bitmap?> {
                bitmapUtils.loadImageRequest(it)
            }
            // bitmap is null when the response has no outputImage or loading fails. Either case is
            // reported under code 1400.
            if (bitmap == null) {
                handleError(1400, fallback = AiArtErrorFallback)
                resetState()
                // Returning here also skips the analytics event at the end.
                return
            }
            val resultImagePath = bitmapUtils.saveTempBitmap(bitmap).orEmpty()
            // The bitmap is not used after it is saved to the temp file, so its pixels are freed
            // right away.
            bitmap.recycle()

            //All results state
            val newResult = AiArtResult(style, resultImagePath, outputImageId = result.data.imageId.orEmpty())
            //Get new anime id
            val newAnimeImageId = result.data.imageId.orEmpty()
            val isNeedShowRefreshTooltip = !getBooleanPref(AdContext.appContext(), "IS_ANIME_REFRESH_TOOLTIP_SHOWED", false)

            //All results history
            val newResults = _uiState.value.results.toMutableList().apply {
                // An entry with the same saved path is replaced in place and any other result is
                // appended. A failed save gives an empty path, which matches any earlier
                // empty-path entry.
                val findIndex = this.indexOfFirst { it.animeImagePath == newResult.animeImagePath }
                if (findIndex != -1) {
                    set(findIndex, newResult)
                } else {
                    add(newResult)
                }
            }

            _uiState.update {
                // Storing the id from the response makes the next transform send that id and not
                // the file.
                it.copy(
                    results = newResults,
                    currentResult = newResult,
                    imageId = newAnimeImageId,
                    progressLoading = null,
                    showRefreshTooltip = isNeedShowRefreshTooltip //Check refresh tooltip need show or not
                )
            }

        }
        is CustomResult.Error -> {
            //Transform error
            resetState()
            // resetState runs first in every error path, so the retry time or popup is applied on
            // top of a reset state.
            if (result.statusCode == 429 && result.retryAfter != null) {
                //Request exceed quoted
                _uiState.update {
                    it.copy(retryAfter = result.retryAfter)
                }
            } else {
                //These error codes show the error popup
                if (listOf(400001, 400002).contains(result.getErrorMessage()?.errorCode)) {
                    // These codes are read from the parsed error body, while handleError receives
                    // the result's own errorCode.
                    showError(AiArtErrorConfig.INSTANCE)
                } else {
                    handleError(result.errorCode, fallback = AiArtErrorFallback)
                }
            }
        }
    }

    //Analytics
    AnalyticsProvider.analytics().logEvent("ANIME_EDITOR_TRANSFORM_IMAGE", bundleOf("style_id" to (style.styleId ?: ""), "quality" to "super"))

}
