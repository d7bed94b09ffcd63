package app.editor.background

import android.graphics.Bitmap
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

    val result: SaveImageResult? = withContext(Dispatchers.IO) {
        composeMaskedBitmap(viewModel, sourceBitmap)
    }

    if (result != null) {
        viewModel._bitmapState.update {
            SaveUiState(result, true)
        }
    } else {
        viewModel.showSaveDonePopup(UnknownErrorPopupContent())
    }

    viewModel._bottomSheet.update {
        DefaultLoading.instance
    }
}
