/*
 * Starts server-side video generation for the current restoration and stores the result in the
 * shared UI state. The lambda reads both image ids from uiState, shows a loading popup and calls
 * generateVideo through runRequest. It then saves the returned video URL through the repository. A
 * successful save writes the URL and the saved path and clears the popup. A failure at either step
 * clears state and goes through handleError with the RELOAD fallback.
 */
package qualedor

import app.network.safeApiCall as runRequest
import app.image.saveVideoFromPathToGallery
import qualedor.VideoErrorSource.RELOAD as GenerateVideoError
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

internal class GenerateVideoLambda(private val viewModel: RestorationViewModel, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Both ids come from an earlier restoration. If either is null or empty, nothing is
        // requested and no popup is shown.
        val imageId = viewModel.uiState.value.imageId ?: return
        if (imageId.isEmpty()) return

        val outputImageId = viewModel.uiState.value.outputImageId ?: return
        if (outputImageId.isEmpty()) return

        viewModel.setProgress(R.string.popup_loading_generate_video)
        val result = runRequest {
            viewModel.apiService.generateVideo(
                imageId = imageId,
                outputImageId = outputImageId,
                style = null
            )
        }
        when (result) {
            is CustomResult.Success -> {
                val responseData = result.data
                // runCatching turns any exception thrown while saving into a failure, so a save
                // error reaches onFailure instead of escaping the coroutine.
                val thumbnailPath = runCatching {
                    viewModel.repository.saveVideoFromPathToGallery(responseData.videoUrl.orEmpty())
                }
                thumbnailPath.onSuccess { path ->
                    viewModel.uiState.update {
                        it.copy(
                            progressLoading = null,
                            videoUrl = responseData.videoUrl,
                            videoInternalStoragePath = path
                        )
                    }
                }
                thumbnailPath.onFailure {
                    viewModel.clearState()
                    // A save failure carries no server code, so the fixed code 1400 is reported.
                    viewModel.handleError(errorCode = 1400, fallback = GenerateVideoError)
                }
            }

            is CustomResult.Error -> {
                viewModel.clearState()
                val errorCode = result.errorCode
                // Unlike the save failure, this path forwards the server's own error code.
                viewModel.handleError(errorCode = errorCode, fallback = GenerateVideoError)
            }
        }
    }
}
