package app.editor.background

import app.async.AppUtils
import app.editor.flow.MaskQuality
import app.editor.flow.PageLoadMode
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class RemoveObjectsJob(private val viewModel: EditorViewModel) {

    suspend operator fun invoke() {
        if (!AppUtils.isNetworkAvailable(viewModel.context)) {
            // error code shown when there is no network connection
            viewModel.loadPage(1600, PageLoadMode.ConnectionLoss)
            return
        }
        viewModel.templateState.update { it.copy(loadingMessageRes = R.string.popup_loading_remove_objects) }
        val toolType = viewModel.editorStateFlow.value.service

        val textBox =
            (viewModel.templateState.value.textEraseState as? MaskEraseState)?.mask
                ?.takeIf { it.isNotEmpty() && toolType == "remove_text" }
        val wireBox =
            (viewModel.templateState.value.wireEraseState as? MaskEraseState)?.mask
                ?.takeIf { it.isNotEmpty() && toolType == "remove_wire" }

        val result =
            viewModel.editorRepository.runDetection(
                false,
                viewModel.templateState.value.imageId ?: "",
                viewModel.templateState.value.imageId ?: "",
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
                val finalBitmap =
                    viewModel.editorRepository.saveResultImage(
                        originalMask,
                        mask,
                        MaskQuality.BEST,
                        null,
                        null,
                    )
                if (finalBitmap != null) {
                    viewModel.applyResult(finalBitmap, toolType)
                    if (toolType == "remove_text") {
                        viewModel.templateState.update {
                            it.copy(
                                textEraseState = AdResultCallback.DONE,
                                loadingMessageRes = null,
                            )
                        }
                    } else {
                        viewModel.templateState.update {
                            it.copy(
                                wireEraseState = AdResultCallback.DONE,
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
                viewModel.loadPage(result.errorCode, PageLoadMode.ConnectionLoss)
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
