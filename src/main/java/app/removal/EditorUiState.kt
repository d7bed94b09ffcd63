package app.removal

import android.graphics.Bitmap
import android.graphics.Rect
import app.ui.popup.LoadingState

/**
 * The state of the remove-background editor (app.removal.EditorViewModel), written from its
 * callers: the dialog shown, the input image and the cut-out result with their files, the box and
 * label of the object found, the crop and the alpha choices.
 */
data class EditorUiState(
    val dialog: LoadingState? = null,
    val originalInputPath: String? = null,
    val inputPath: String? = null,
    val inputBitmap: Bitmap? = null,
    val originalOutputPath: String? = null,
    val outputBitmap: Bitmap? = null,
    val outputPath: String? = null,
    val box: List<Int>? = null,
    val obj: String? = null,
    val cropRect: Rect? = null,
    val keepAlpha: Boolean = false,
    val keepAlphaOverride: Boolean = false,
)
