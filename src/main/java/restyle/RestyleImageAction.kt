/*
 * Applies one style to the view model's image, reusing a cached result path when the style was
 * applied before. Otherwise it marks the UI as loading, submits the job through safeApiCall, and
 * on success decodes the base64 output, saves it as a temporary bitmap, caches the path for that
 * style and publishes it. Failures clear loading and go to handleError.
 */
package restyle

import app.util.ResultUtils
import app.image.BitmapUtils
import kotlinx.coroutines.flow.update
import app.network.StringResources
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class RestyleImageAction(
    private val viewModel: RestyleViewModel,
    private val styleId: String
) {

    suspend fun execute() {

        val state = viewModel.uiState
        // A cache hit skips the network call: the stored path, which may be empty, becomes the
        // shown result and loading is cleared.
        if (viewModel.restyledPaths.containsKey(styleId)) {
            state.update {
                it.copy(
                    isLoading = false,
                    selectedStyle = styleId,
                    restyledImagePath = viewModel.restyledPaths[styleId].orEmpty()
                )
            }
            return
        }

        state.update {
            it.copy(
                isLoading = true,
                loadingMessageResId = R.string.popup_loading_restyle,
                selectedStyle = styleId
            )
        }

        val task = suspend { RestyleSubmitJob(viewModel, styleId) }
        val result = StringResources.safeApiCall(task)

        when (result) {
            is CustomResult.Success -> {
                viewModel.lastImageId = result.data.imageId

                val outputImage = result.data.outputImage
                if (outputImage.isNullOrEmpty()) {
                    // Error code used when the response carries no output image
                    state.update { it.copy(isLoading = false, loadingMessageResId = null) }
                    viewModel.handleError(1400, RestyleStyle(styleId))
                    return
                }
                val bitmap = ResultUtils.decodeBase64Bitmap(outputImage)
                val restyledImagePath =
                    BitmapUtils.saveTempBitmap(bitmap)

                // The bitmap is recycled after saving, so it must not be used past this point.
                bitmap.recycle()
                // A null save result is cached as an empty path, so a later call for this style
                // takes the cache branch.
                viewModel.restyledPaths[styleId] = restyledImagePath.orEmpty()
                state.update {
                    it.copy(
                        loadingMessageResId = null,
                        restyledImagePath = restyledImagePath.orEmpty()
                    )
                }
            }

            is CustomResult.Error -> {
                state.update { it.copy(isLoading = false, loadingMessageResId = null) }
                viewModel.handleError(result.errorCode, RestyleStyle(styleId))
            }
        }
    }
}
