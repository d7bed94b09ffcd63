/*
 * Runs a save from start to finish. It shows a loading sheet, composes and saves the image on the
 * IO dispatcher, publishes the result or an error popup, and then restores the default sheet.
 */
package app.editor.background

import android.graphics.Bitmap
import app.async.booleanOrFalse
import app.image.AppConfig
import app.remove.viewmodel.SaveCounterUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.data.SaveImageResult
import app.ui.popup.CancelableLoading
import app.ui.popup.DefaultLoading
import app.ui.popup.UnknownErrorPopupContent

suspend fun saveImageResult(viewModel: EditorViewModel, sourceBitmap: Bitmap?) {

    viewModel._bottomSheet.update {
        CancelableLoading(false)
    }

    // The sourceBitmap argument becomes the mask drawn over the decoded source image.
    val result: SaveImageResult? = withContext(Dispatchers.IO) {
        composeMaskedBitmap(viewModel, sourceBitmap)
    }

    if (result != null) {
        viewModel._bitmapState.update {
            SaveUiState(result, true)
        }
        // A save of an edit made with a daily-limited service counts one editor_preview use.
        if (viewModel.historyStack.undoStack.any { AppConfig.getDailyLimitUsageConfig().limitUsageServices?.contains(it.service).booleanOrFalse }) {
            SaveCounterUpdate(viewModel, "editor_preview").update()
        }
    } else {
        // A null result covers both a failed decode and a failed gallery save.
        viewModel.showSaveDonePopup(UnknownErrorPopupContent())
    }

    // This runs after both the success branch and the error branch.
    viewModel._bottomSheet.update {
        DefaultLoading.instance
    }
}
