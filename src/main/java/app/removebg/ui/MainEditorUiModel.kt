/*
 * Immutable editor UI state, replaced through copy(); it starts with no bitmaps, paths or crop,
 * ERASE brush mode and the save popup hidden.
 */
package app.removebg.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri

data class MainEditorUiModel(
    val editingBitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
    val cropRect: Rect? = null,
    val editingBitmapPath: String? = null,
    val maskBitmapPath: String? = null,
    val brushMode: BrushMode = BrushMode.ERASE,
    val exportedImageUri: Uri? = null,
    val shouldShowSaveImagePopup: Boolean = false,
)
