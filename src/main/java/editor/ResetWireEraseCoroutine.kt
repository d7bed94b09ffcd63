package editor

import app.async.AppUtils
import app.editor.background.DetectedSuggestion
import app.editor.background.EditorViewModel
import app.editor.background.emptySuggestion
import app.editor.background.prepareTextScan
import features.TextScanFeature
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import loader.BitmapLoader
import kotlin.coroutines.Continuation

/**
 * Starts the wire erase afresh (MainEditorActivity, when remove-wire is chosen and no scan ran
 * yet): the edited image is scanned for wires, as scanTextSuggestions scans for text, and the
 * found wire mask becomes the wire erase state. Written from that caller; [completion] is the
 * shrunk coroutine's continuation slot, unused.
 */
class ResetWireEraseCoroutine(
    private val viewModel: EditorViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.templateState.update {
            it.copy(loadingMessageRes = R.string.remove_wire_scanning_message, hasError = false)
        }
        val sourceUri = viewModel.editorStateFlow.value.uri
        withContext(Dispatchers.IO) { prepareTextScan(viewModel, sourceUri) }
        if (!AppUtils.isNetworkAvailable(viewModel.context)) {
            viewModel.templateState.update { it.copy(loadingMessageRes = null, hasError = true) }
            return
        }
        when (val result = viewModel.imageRepository.scan("remove_wire")) {
            is CustomResult.Success -> {
                val data = result.data
                var suggestion = emptySuggestion
                if (data.hasText) {
                    val maskBitmap = data.imageData
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { BitmapLoader.decodeBitmapFromPath(viewModel.context, it) }
                    suggestion = DetectedSuggestion(maskBitmap, data.imageData)
                }
                viewModel.templateState.update {
                    it.copy(wireEraseState = suggestion, eraseSessionId = data.sessionId, loadingMessageRes = null)
                }
                return
            }
            is CustomResult.Error -> {
                viewModel.handleError(result.errorCode, TextScanFeature)
            }
        }
        viewModel.templateState.update { it.copy(loadingMessageRes = null, hasError = true) }
    }
}
