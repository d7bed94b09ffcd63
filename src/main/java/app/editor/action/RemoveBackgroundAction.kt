/*
 * Runs one background-removal request for a layer and reports it through the view model's uiState.
 * It first sets the busy state, then uploads the image and decodes the base64 image in the
 * response. It saves that image as a temporary PNG, resolves its uri and publishes SuccessResult.
 * If the upload throws, it publishes ErrorResult instead.
 */
package app.editor.action

import android.graphics.Bitmap
import android.net.Uri
import app.util.ResultUtils
import ixvelio.app.remove.network.model.RetouchResponse
import kotlinx.coroutines.flow.update

class RemoveBackgroundAction(
    private val viewModel: RemoveBackgroundViewModel,
    private val uri: Uri,
    private val layerIndex: Int,
) {
    suspend fun run() {
        val uiState = viewModel.uiState
        uiState.update { BitmapFileSaver }

        // Only a failed upload turns into the error state
        val result = runCatching {

            // 1. Upload ảnh
            viewModel.repository.uploadUri(uri = uri) as RetouchResponse
        }

        // A null temp uri, or a resolved value that is not a Uri, still gives SuccessResult, with
        // a null uri; layerIndex tags the result so the handler updates the right layer.
        result.onSuccess { response ->

            // 2. Decode
            val bitmap = ResultUtils.decodeBase64Bitmap(base64 = response.image)

            // 3. Save temp file
            val tempUri = viewModel.bitmapUtils.saveTempBitmapAsUri(
                bitmap = bitmap,
                compressFormat = Bitmap.CompressFormat.PNG,
            )

            // 4. Resolve the saved uri for the template
            val resultUri = tempUri?.let { viewModel.resolveUploadUri(uri = it) as? Uri }

            // 5. Success state
            uiState.update { SuccessResult(uri = resultUri, layerId = layerIndex) }
        }

        result.onFailure { e ->

            // 6. Error state
            uiState.update { ErrorResult(throwable = e, layerId = layerIndex) }
        }
    }
}
