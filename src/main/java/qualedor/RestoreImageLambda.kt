/*
 * Uploads the temporary image for restoration and, on success, keeps the restored image locally
 * and records its ids in uiState. The temp file from bitmapUtils is sent as the multipart part
 * "input_image" through runRequest. The returned base64 image is decoded and saved to a temp file.
 * That file's path becomes outputFilePath, stored alongside imageId and outputImageId, which
 * GenerateVideoLambda later reads. Any failure sets hasError, reports code 1400 with the
 * RestoreErrorAction fallback and clears state.
 */
package qualedor

import app.network.safeApiCall as runRequest
import imaging.toBitmap as decodeBase64ToBitmap
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import app.upload.ButtonHelpers.createFilePart
import qualedor.RestoreErrorAction.INSTANCE as RestoreImageError

internal class RestoreImageLambda(private val viewModel: RestorationViewModel, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.setProgress(null)
        val file = viewModel.bitmapUtils.getTempImageFile()
        val filePart = createFilePart(file, "input_image")
        val result = runRequest {
            viewModel.apiService.restoreImage(inputImage = filePart)
        }

        val errorType = RestoreImageError
        when (result) {
            is CustomResult.Success -> {
                val responseData = result.data
                val outputImageData = responseData.outputImage
                val base64String = outputImageData?.image
                // The bitmap is null when the response has no output image or no base64 string, or
                // when decoding returns null.
                val returnedBitmap = if (outputImageData != null && base64String != null) {
                    decodeBase64ToBitmap(viewModel.context, base64String)
                } else {
                    null
                }

                if (returnedBitmap == null) {
                    viewModel.uiState.update { it.copy(hasError = true) }
                    viewModel.handleError(errorCode = 1400, fallback = errorType)
                    viewModel.clearState()
                    // Returning here skips the save, so no ids or output path are written after a
                    // failed decode.
                    return
                }

                val restoredBitmapFile =
                    viewModel.bitmapUtils.saveTempBitmap(returnedBitmap)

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
                viewModel.handleError(errorCode = 1400, fallback = errorType)
                viewModel.clearState()
            }
        }
    }
}
