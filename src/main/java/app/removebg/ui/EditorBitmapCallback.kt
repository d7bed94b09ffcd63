/*
 * Turns a bitmap delivered by the editor view's asynchronous mask export into one of several
 * follow-up actions, chosen by the integer passed at construction. ToolbarClickListener builds it
 * with an action code and hands it to getMaskAsync, which calls invoke. The mask-applying branches
 * read the shared view model's editingBitmap. They run their work in viewModelScope between
 * showProgress and hideProgress, encode the result as PNG, and publish the path or URI through
 * view-model flows or uiState.
 */
package app.removebg.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Receives the bitmap produced by the editor view and runs the action selected by [intCallback].
 */
class EditorBitmapCallback(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val intCallback: Int
) : Function1<Bitmap?, Unit> {
    override fun invoke(bitmap: Bitmap?) {
        // A null bitmap makes every branch do nothing, so nothing is launched and no progress is
        // shown.
        when (intCallback) {
            // Applies the mask to the editing bitmap and stores the saved file path.
            0 -> if (bitmap != null) {
                val viewModel = fragment.sharedViewModel
                // viewModelScope keeps this work running after the fragment's view is gone; it is
                // cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    // Without an editing bitmap the coroutine stops before showProgress, so there
                    // is no progress to hide.
                    val original = viewModel.uiState.value.editingBitmap ?: return@launch
                    RemoveBackgroundViewModel.showProgress(viewModel)
                    // The exported mask is laid over the current editing bitmap; a null result
                    // means the overlay failed.
                    val overlaid = viewModel.bitmapProcessor.applyMask(original, bitmap)
                    if (overlaid == null) {
                        RemoveBackgroundViewModel.hideProgress(viewModel)
                        // On failure, progress is hidden first and maskPathFlow is left unchanged;
                        // the reset is called with 1400 and MaskUpdateFailed.
                        viewModel.delayAndReset(1400, MaskUpdateFailed)
                        return@launch
                    }
                    // encodePng may return null, and that null is stored in maskPathFlow as is.
                    val path = viewModel.bitmapProcessor.encodePng(overlaid)
                    viewModel.maskPathFlow.value = path
                    // Both bitmaps are recycled only after applyMask and encodePng have read them;
                    // recycling earlier would hand those calls a recycled bitmap.
                    bitmap.recycle()
                    overlaid.recycle()
                    RemoveBackgroundViewModel.hideProgress(viewModel)
                }
            }
            1 -> if (bitmap != null) {
                // Unlike the other branches, this one runs in the fragment's view lifecycle scope,
                // so it is cancelled when the view is destroyed. The same bitmap is passed twice
                // to ModelSelectionState, which serves as the coroutine block.
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = ModelSelectionState(fragment, bitmap, bitmap))
            }
            // Exports the masked image and asks the UI to show the save popup.
            2 -> if (bitmap != null) {
                val viewModel = fragment.sharedViewModel
                viewModel.viewModelScope.launch {
                    val original = viewModel.uiState.value.editingBitmap ?: return@launch
                    RemoveBackgroundViewModel.showProgress(viewModel)
                    val overlaid = viewModel.bitmapProcessor.applyMask(original, bitmap)
                    if (overlaid == null) {
                        RemoveBackgroundViewModel.hideProgress(viewModel)
                        viewModel.delayAndReset(1400, SetBooleanPrefCoroutine)
                        return@launch
                    }
                    val path = viewModel.bitmapProcessor.encodePng(overlaid)
                    // A null path from encodePng gives a null URI, which takes the same reset as a
                    // failed overlay.
                    val uri = path?.let { Uri.fromFile(File(it)) }
                    if (uri == null) {
                        viewModel.delayAndReset(1400, SetBooleanPrefCoroutine)
                    } else {
                        // Both fields are set in one copy, so the URI is already present when the
                        // popup flag turns true.
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            exportedImageUri = uri,
                            shouldShowSaveImagePopup = true
                        )
                    }
                    // This cleanup runs after both URI outcomes, so progress is hidden even after
                    // the reset.
                    overlaid.recycle()
                    bitmap.recycle()
                    RemoveBackgroundViewModel.hideProgress(viewModel)
                }
            }
            // Merges the bitmap into the saved mask inside the crop rect, or saves it as is without one.
            3 -> if (bitmap != null) {
                val viewModel = fragment.sharedViewModel
                viewModel.viewModelScope.launch {
                    // Progress is shown before any check here, so each early return below has to
                    // hide it.
                    RemoveBackgroundViewModel.showProgress(viewModel)
                    val cropRect = viewModel.uiState.value.cropRect
                    val maskPath = viewModel.savedMaskPath
                    // With no crop rect or no saved mask, the bitmap is saved unmerged; a null
                    // path is still published.
                    if (cropRect == null || maskPath == null) {
                        val path = viewModel.bitmapProcessor.encodePng(bitmap)
                        viewModel.resultPathFlow.value = path
                        bitmap.recycle()
                        RemoveBackgroundViewModel.hideProgress(viewModel)
                        return@launch
                    }
                    val maskBitmap = viewModel.bitmapProcessor.loadBitmap(maskPath)
                    // If the saved mask cannot be loaded, no result path is published and
                    // resultPathFlow keeps its previous value.
                    if (maskBitmap == null) {
                        bitmap.recycle()
                        RemoveBackgroundViewModel.hideProgress(viewModel)
                        return@launch
                    }
                    // mergeCropped combines the loaded mask with the incoming bitmap using
                    // cropRect; a null result ends the same way as a failed load.
                    val overlaid = viewModel.bitmapProcessor.mergeCropped(maskBitmap, bitmap, cropRect)
                    if (overlaid == null) {
                        maskBitmap.recycle()
                        bitmap.recycle()
                        RemoveBackgroundViewModel.hideProgress(viewModel)
                        return@launch
                    }
                    val path = viewModel.bitmapProcessor.encodePng(overlaid)
                    viewModel.resultPathFlow.value = path
                    overlaid.recycle()
                    maskBitmap.recycle()
                    bitmap.recycle()
                    RemoveBackgroundViewModel.hideProgress(viewModel)
                }
            }
            else -> if (bitmap != null) {
                val viewModel = fragment.sharedViewModel
                viewModel.viewModelScope.launch {
                    val original = viewModel.uiState.value.editingBitmap ?: return@launch
                    RemoveBackgroundViewModel.showProgress(viewModel)
                    val overlaid = viewModel.bitmapProcessor.applyMask(original, bitmap)
                    if (overlaid == null) {
                        RemoveBackgroundViewModel.hideProgress(viewModel)
                        viewModel.delayAndReset(1400, SetBooleanPrefCoroutine)
                        return@launch
                    }
                    val path = viewModel.bitmapProcessor.encodePng(overlaid)
                    val uri = path?.let { Uri.fromFile(File(it)) }
                    if (uri == null) {
                        viewModel.delayAndReset(1400, SetBooleanPrefCoroutine)
                    } else {
                        viewModel.uiState.value = viewModel.uiState.value.copy(
                            exportedImageUri = uri,
                            shouldShowSaveImagePopup = true
                        )
                    }
                    overlaid.recycle()
                    bitmap.recycle()
                    RemoveBackgroundViewModel.hideProgress(viewModel)
                }
            }
        }
    }
}
