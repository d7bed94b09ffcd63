/*
 * Runs the passport flow for a picked image. It is copied to a temp file capped at the premium or
 * free dimension, decoded and shown as the unprocessed result, then uploaded as input_image. A
 * response with an image goes to processPassportPhoto; a blank one sets the loading state; an
 * error goes to removeBgFailed.
 */
package app.ui.state

import android.net.Uri
import androidx.core.net.toFile
import app.async.AppUtils
import app.image.AppConfig
import app.io.toMultipartBody
import app.network.safeApiCall
import app.ui.popup.UnknownErrorPopupContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.NorviTraResponse
import ixvelio.app.remove.norvitra.data.PassportTemplate

internal suspend fun removeBackgroundAndProcess(
    viewModel: PhotoEditorViewModel,
    imageUri: Uri,
    template: PassportTemplate
) {
    val maxDimension = if (AppUtils.ensureSynced()) {
        AppConfig.removeBgConfig.premiumDimension
    } else {
        AppConfig.removeBgConfig.freeDimension
    }

    val uri = viewModel.bitmapUtils.copyUriToTempFile(
        uri = imageUri,
        maxSize = maxDimension
    )

    // Returning here skips the reset and result clearing at the end.
    if (uri == null) {
        viewModel.showUnknownErrorPopup(UnknownErrorPopupContent())
        return
    }

    val file = uri.toFile()
    val sourceBitmap = viewModel.bitmapUtils.decodeBitmapFromPath(file.absolutePath)

    viewModel.mutableResultState.update {
        Pair(sourceBitmap, false)
    }

    val body = file.toMultipartBody("input_image")

    when (val result = safeApiCall { uploadInputImage(viewModel, body) }) {
        is CustomResult.Success<*> -> {
            // Throws ClassCastException if the payload is any other type.
            val data = result.data as NorviTraResponse
            if (data.outputImage.isNullOrBlank()) {
                viewModel.mutableLoadingState.value = true
            } else {
                withContext(Dispatchers.IO) {
                    processPassportPhoto(data, viewModel, template)
                }
            }
        }

        is CustomResult.Error -> {
            val error = result as CustomResult.Error
            withContext(Dispatchers.IO) {
                removeBgFailed(viewModel, error)
            }
        }
    }

    // Runs after every upload outcome, so the result state is cleared once processing or error
    // handling has finished.
    viewModel.reset()

    viewModel.mutableResultState.update {
        null
    }
}
