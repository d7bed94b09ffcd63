/*
 * Sends the current edit image to the sky-mask endpoint and stores the decoded mask in the UI
 * state. It first clears any earlier error and sets the detecting-sky message, then makes the
 * network call. Afterwards it resets the view model's state whether the call succeeded or failed.
 */
package ixvelio.app.remove.screen.skywizard

import app.network.safeApiCall as executeNetworkCallInTryCatch
import app.util.ResultUtils
import kotlinx.coroutines.flow.update
import app.upload.ButtonHelpers.createFilePart as generateStandardRequestBody
import app.ui.popup.DismissedState

import java.io.File

import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class SkyMaskDetector(
    private val viewModel: SkyWizardViewModel
) {
    suspend operator fun invoke() {
        val uiState = viewModel.uiState
        uiState.update { state -> state.copy(hasError = false) }
        viewModel.setSelectedBackgroundId(R.string.popup_loading_detecting_sky)

        // A leftover "be_input_image_temp.jpg" in the temp directory is used if it exists;
        // otherwise the helper's own temp image file is uploaded.
        val file = File(viewModel.bitmapUtils.getTempDirectory(), "be_input_image_temp.jpg")
            .takeIf(File::exists)
            ?: viewModel.bitmapUtils.getTempImageFile()
        // The image goes up as the multipart part named "input_image".
        val requestBody = generateStandardRequestBody(file, "input_image")
        val result = executeNetworkCallInTryCatch { viewModel.apiService.createSkyMask(requestBody) }
        // A success whose outputImage is null leaves maskBitmap unchanged.
        when (result) {
            is CustomResult.Success -> result.data.outputImage?.let { base64 ->
                val maskBitmap = ResultUtils.base64ToBitmap(base64)

                uiState.update { it.copy(maskBitmap = maskBitmap) }
            }

            is CustomResult.Error -> {
                // The error flag is set before the error popup is shown (code 1400, no retry action).
                uiState.update { state -> state.copy(hasError = true) }
                viewModel.handleError(1400, DismissedState.instance)
            }
        }

        // This runs after both branches, so the detecting state is cleared even when the request
        // failed.
        SkyWizardViewModel.resetState(viewModel)
    }
}
