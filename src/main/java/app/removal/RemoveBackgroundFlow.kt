/*
 * Performs the background-removal round trip. It shows a progress dialog, loads the temp image
 * into uiState and uploads it, then on success decodes the output image, saves it as a PNG and
 * stores it. Each branch of the result clears the dialog.
 */
package app.removal

import app.ui.popup.ProgressLoading
import imaging.toBitmap as loadResultBitmap
import kotlinx.coroutines.flow.update
import network.safeApiCall
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import upload.toImagePart

internal suspend fun EditorViewModel.removeBackgroundFlow() {
    uiState.update {
        it.copy(
            dialog = ProgressLoading(R.string.popup_loading_processing_remove_background)
        )
    }
    val bitmap = bitmapUtils.loadTempImage()
    val inputPath = bitmapUtils.getTempImagePath()
    // The temp path is stored as both the original and the current input path, so updateMasks can
    // later replace inputPath while originalInputPath keeps the source.
    uiState.update {
        it.copy(
            originalInputPath = inputPath,
            inputPath = inputPath,
            inputBitmap = bitmap,
        )
    }
    val imagePart = bitmapUtils.getTempImageFile().toImagePart("input_image")
    val result = safeApiCall { removeBackgroundCall(imagePart) }

    when (result) {
        is CustomResult.Error -> {
            uiState.update { it.copy(dialog = null) }
            m(1400, SharedInstanceHolder.INSTANCE)
        }

        is CustomResult.Success -> {
            // With no output image the dialog closes and uiState keeps only the input.
            val outputImage = result.data.outputImage ?: run {
                uiState.update { it.copy(dialog = null) }
                return
            }
            val outputBitmap = loadResultBitmap(context, outputImage)
            val outputPath = bitmapFileSaver.encodePng(outputBitmap)

            // The output bitmap, PNG path, box and obj are published in one update that also
            // closes the dialog.
            uiState.update {
                it.copy(
                    originalOutputPath = outputPath,
                    outputBitmap = outputBitmap,
                    outputPath = outputPath,
                    dialog = null,
                    box = result.data.box,
                    obj = result.data.obj
                )
            }
        }
    }
}
