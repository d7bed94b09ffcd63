/*
 * Runs one text or wire erase pass. It checks the network, shows a loading message, and sends the
 * scanned mask for the current service to detection. It then builds the final bitmap off the main
 * thread and writes either the result or an error flag into templateState. Both the success branch
 * and the error branch of the detection result clear the loading message again.
 */
package app.editor.background

import app.async.AppUtils
import removeobject.ExportQuality as MaskQuality
import popup.NoInternet
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class RemoveObjectsJob(private val viewModel: EditorViewModel) {

    suspend operator fun invoke() {
        // Connectivity is checked before any state change, so no loading message is left showing
        // when the device is offline.
        if (!AppUtils.isNetworkAvailable(viewModel.context)) {
            // error code shown when there is no network connection
            viewModel.handleError(1600, NoInternet)
            return
        }
        viewModel.templateState.update { it.copy(loadingMessageRes = R.string.popup_loading_remove_objects) }
        val toolType = viewModel.editorStateFlow.value.service

        // A mask is sent only when its erase state is a ScannedMask, the mask is non-empty and the
        // service matches; otherwise it is null. With service "remove_text" the wireBox is always
        // null, and with any service other than the two erase services both masks are null.
        val textBox =
            (viewModel.templateState.value.textEraseState as? ScannedMask)?.mask
                ?.takeIf { it.isNotEmpty() && toolType == "remove_text" }
        val wireBox =
            (viewModel.templateState.value.wireEraseState as? ScannedMask)?.mask
                ?.takeIf { it.isNotEmpty() && toolType == "remove_wire" }

        // The session id fills both id arguments.
        val result =
            viewModel.editorRepository.runDetection(
                false,
                viewModel.templateState.value.eraseSessionId ?: "",
                viewModel.templateState.value.eraseSessionId ?: "",
                null,
                null,
                null,
                emptyList(), emptyList(), emptyList(), textBox, wireBox,
            )

        when (result) {
            is CustomResult.Success -> {
                val editedMask = result.data.response.editedImage?.mask
                val originalMask = result.data.bitmap
                val mask =
                    com.facebook.internal.o0_2
                        .Z(
                            editedMask ?: "",
                        )
                // Builds the final bitmap on the IO dispatcher. A failure while loading the scan
                // bitmap becomes null instead of aborting the job.
                val finalBitmap =
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { app.image.ProcessParams(viewModel.editorRepository,
                        originalMask,
                        mask,
                        MaskQuality.BEST,
                        null,
                        runCatching { viewModel.bitmapUtils.loadScanBitmap() }.getOrNull(),
                    ).run() }
                if (finalBitmap != null) {
                    viewModel.setEditedImage(finalBitmap, toolType)
                    // Any service other than "remove_text" marks the wire erase as done, including
                    // a service that sent no mask.
                    if (toolType == "remove_text") {
                        viewModel.templateState.update {
                            it.copy(
                                textEraseState = EraseDone,
                                loadingMessageRes = null,
                            )
                        }
                    } else {
                        viewModel.templateState.update {
                            it.copy(
                                wireEraseState = EraseDone,
                                loadingMessageRes = null,
                            )
                        }
                    }
                } else {
                    viewModel.templateState.update {
                        it.copy(
                            loadingMessageRes = null,
                            hasError = true,
                        )
                    }
                }
            }

            is CustomResult.Error -> {
                viewModel.handleError(result.errorCode, NoInternet)
                viewModel.templateState.update {
                    it.copy(
                        loadingMessageRes = null,
                        hasError = true,
                    )
                }
            }
        }
    }
}
