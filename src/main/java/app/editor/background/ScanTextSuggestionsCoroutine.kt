/*
 * Runs the text scan for removal suggestions and records the outcome in templateState and
 * _scanStatus. It prepares the scan input on IO and checks locally whether the bitmap contains
 * text. Only then, and only with a network connection, does it ask the repository to scan with the
 * selected service. Every return clears the loading message. Finding no local text ends as
 * NO_TEXT_DETECTED, while having no network or getting a repository error sets hasError.
 */
package app.editor.background

import app.async.AppUtils
import features.TextScanFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import loader.BitmapLoader
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

suspend fun scanTextSuggestions(viewModel: EditorViewModel) {
        viewModel.templateState.update {
            // The scanning message is shown and any earlier error is cleared.
            it.copy(loadingMessageRes = R.string.remove_text_scanning_message, hasError = false)
        }
        val sourceUri = viewModel.editorStateFlow.value.uri
        withContext(Dispatchers.IO) {
            prepareTextScan(viewModel, sourceUri)
        }
        // The bitmap is loaded only after prepareTextScan has finished on IO.
        val source = viewModel.bitmapUtils.loadScanBitmap()
        val hasDetectedText = withContext(Dispatchers.IO) { containsText(viewModel, source) }
        // When no text is found locally, no network request is made and the empty suggestion is
        // stored.
        if (!hasDetectedText) {
            viewModel.templateState.update { it.copy(textEraseState = emptySuggestion, loadingMessageRes = null) }
            viewModel._scanStatus.update { TextScanStatus.NO_TEXT_DETECTED }
            return
        }
        if (!AppUtils.isNetworkAvailable(viewModel.context)) {
            viewModel.templateState.update { it.copy(loadingMessageRes = null, hasError = true) }
            return
        }
        val service = viewModel.templateState.value.selectedService
        when (val result = viewModel.imageRepository.scan(service)) {
            is CustomResult.Success -> {
                val data = result.data
                var suggestion = emptySuggestion
                if (data.hasText) {
                    // Null or empty imageData gives a null bitmap, but the raw imageData is still
                    // kept in the suggestion.
                    val extractedBitmap = data.imageData
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { BitmapLoader.decodeBitmapFromPath(viewModel.context, it) }
                    suggestion = DetectedSuggestion(extractedBitmap, data.imageData)
                }
                viewModel.templateState.update {
                    // The service returned by the scan replaces the selected one, and its session
                    // id is stored as eraseSessionId.
                    it.copy(
                        selectedService = data.service,
                        textEraseState = suggestion,
                        eraseSessionId = data.sessionId,
                        loadingMessageRes = null
                    )
                }
                // A result with hasText false keeps emptySuggestion and reports NO_TEXT_DETECTED.
                val status = if (data.hasText) TextScanStatus.SUGGESTION_FOUND else TextScanStatus.NO_TEXT_DETECTED
                viewModel._scanStatus.update { status }
                return
            }
            is CustomResult.Error -> {
                // After handling the error, control falls through to set hasError below.
                viewModel.handleError(result.errorCode, TextScanFeature)
            }
        }
        // This line is reached only from the error branch, because the success branch returns.
        viewModel.templateState.update { it.copy(loadingMessageRes = null, hasError = true) }
}
