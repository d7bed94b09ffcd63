package qualedor

import common.runRequest
import imaging.decodeBase64ToBitmap
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import upload.createFilePart

internal class RestoreImageLambda(private val viewModel: RestorationViewModel) {
    suspend operator fun invoke() {
        viewModel.setProgress(null)
        val file = viewModel.services.getTempImageFile()
        val filePart = createFilePart(file = file, paramName = "input_image")
        val result = runRequest {
            viewModel.api.restoreImage(inputImage = filePart)
        }

        val errorType = RestoreImageError
        when (result) {
            is CustomResult.Success -> {
                val responseData = result.data
                val outputImageData = responseData.outputImage
                val base64String = outputImageData?.image
                val returnedBitmap = if (outputImageData != null && base64String != null) {
                    viewModel.context.decodeBase64ToBitmap(base64String)
                } else {
                    null
                }

                if (returnedBitmap == null) {
                    viewModel.uiState.update { it.copy(hasError = true) }
                    viewModel.handleError(errorCode = 1400, errorType = errorType)
                    return
                }

                val restoredBitmapFile =
                    viewModel.services.saveBitmap(bitmap = returnedBitmap)

                viewModel.uiState.update {
                    it.copy(
                        imageId = responseData.imageId,
                        outputImageId = responseData.outputImage!!.imageId,
                        outputFilePath = restoredBitmapFile
                    )
                }
                viewModel.clearState()
            }

            is CustomResult.Error -> {
                viewModel.uiState.update { it.copy(hasError = true) }
                // The server's error code is not passed on here; a generic code is reported instead.
                viewModel.handleError(errorCode = 1400, errorType = errorType)
                viewModel.clearState()
            }
        }
    }
}
