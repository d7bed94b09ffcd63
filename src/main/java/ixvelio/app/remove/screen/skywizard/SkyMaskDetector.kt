package ixvelio.app.remove.screen.skywizard

import calls.executeNetworkCallInTryCatch
import images.convertBase64AsBitmapOrNull
import kotlinx.coroutines.flow.update
import paths.filePath
import requests.generateStandardRequestBody

import java.io.File

import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class SkyMaskDetector(
    private val viewModel: SkyWizardViewModel
) {
    suspend operator fun invoke() {
        val uiState = viewModel.uiState
        // Any earlier error is cleared before a new attempt.
        uiState.update { state -> state.copy(hasError = false) }
        viewModel.setSelectedBackgroundId(R.string.popup_loading_detecting_sky)

        // The temporary input image is used if it exists; otherwise getTempImageFile is used.
        val file = File(filePath(viewModel.imageStorage.getTempDirectory(), "be_input_image_temp.jpg"))
            .takeIf(File::exists)
            ?: viewModel.imageStorage.getTempImageFile()
        val requestBody = generateStandardRequestBody(file, "input_image")
        val result = executeNetworkCallInTryCatch { viewModel.repository.createSkyMask(requestBody) }
        // If outputImage is null, the state is left unchanged. If decoding fails, a null mask is
        // stored.
        when (result) {
            is CustomResult.Success -> result.data.outputImage?.let { base64 ->
                val maskBitmap = convertBase64AsBitmapOrNull(viewModel.appContext, base64)

                uiState.update { it.copy(maskBitmap = maskBitmap) }
            }

            is CustomResult.Error -> {
                // The error flag is set before delayThen is called with 1400 and NoOpEvent.
                uiState.update { state -> state.copy(hasError = true) }
                viewModel.delayThen(1400, NoOpEvent)
            }
        }

        // Runs after both outcomes.
        SkyWizardViewModel.resetState(viewModel)
    }
}
