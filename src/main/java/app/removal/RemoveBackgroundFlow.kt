package app.removal

import app.ui.popup.DialogState
import imaging.loadResultBitmap
import kotlinx.coroutines.flow.update
import network.safeApiCall
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import upload.toImagePart

internal suspend fun EditorViewModel.removeBackgroundFlow() {
    uiState.update {
        it.copy(
            dialog = DialogState.ProgressLoading(R.string.popup_loading_processing_remove_background)
        )
    }
    val bitmap = bitmapUtils.currentBitmap()
    val inputPath = bitmapUtils.currentImagePath()
    uiState.update {
        it.copy(
            originalInputPath = inputPath,
            inputPath = inputPath,
            inputBitmap = bitmap,
        )
    }
    val imagePart = bitmapUtils.currentImageFile().toImagePart("input_image")
    val result = safeApiCall { removeBackgroundCall(imagePart) }

    when (result) {
        is CustomResult.Error -> {
            uiState.update { it.copy(dialog = null) }
            delayed(1400, RemoveBackgroundFailed)
        }

        is CustomResult.Success -> {
            val outputImage = result.data.outputImage ?: return
            val outputBitmap = loadResultBitmap(context, outputImage)
            val outputPath = bitmapFileSaver.saveBitmap(outputBitmap)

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
