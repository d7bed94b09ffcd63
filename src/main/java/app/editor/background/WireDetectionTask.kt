/*
 * Runs wire detection on the current editor image. It marks the state as scanning and uploads the
 * image on the IO dispatcher. It then asks the repository to detect wires and stores a mask or
 * no-wire hint with a top message. On error, it sets hasError.
 */
package app.editor.background

import bitmaps.decodeBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class WireDetectionTask(private val viewModel: EditorViewModel) {
    suspend fun run() {
        val wireState = viewModel.removeTextWireState
        wireState.update {
            it.copy(loadingMessageRes = R.string.remove_wire_scanning_message, hasError = false)
        }
        val sourceUri = viewModel.editorState.value.imageUri
        withContext(Dispatchers.IO) { UploadWireImageTask(viewModel, sourceUri).run() }

        // Read only after the upload returns, so a session id stored during the upload is the one
        // used.
        val sessionId = wireState.value.eraseSessionId
        when (val result = viewModel.wireRepository.detectWires(sessionId)) {
            is CustomResult.Success -> {
                val detectResult = result.data
                val scannedMask = if (detectResult.hasWire) {
                    // A missing or empty mask string gives a null bitmap, while the raw string is
                    // still kept in MaskCommands.
                    val bitmap = detectResult.maskImage?.takeIf { it.length > 0 }?.let {
                        decodeBitmap(viewModel.appContext, it)
                    }
                    MaskCommands(bitmap, detectResult.maskImage)
                } else {
                    NoWireHint
                }
                wireState.update {
                    it.copy(
                        eraseSessionId = detectResult.sessionId,
                        wireHint = scannedMask,
                        loadingMessageRes = null
                    )
                }
                val message = if (detectResult.hasWire) WireDetectionResult.SUGGESTION_FOUND
                else WireDetectionResult.NO_WIRE_DETECTED
                viewModel.topMessage.update { message }
                // Returning here skips the error-state update below.
                return
            }
            is CustomResult.Error -> viewModel.handleError(result.errorCode) {}
        }
        // Only reached after a failed detection
        wireState.update { it.copy(loadingMessageRes = null, hasError = true) }
    }
}
