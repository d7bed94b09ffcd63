/*
 * Immutable state bundling image and mask file paths, bitmaps, a crop rectangle, a progress popup,
 * reset and crop flags, and labelled mask points; every field defaults to null or false.
 */
package app.removal

import android.graphics.Bitmap
import android.graphics.Rect
import app.ui.popup.ProgressLoading

data class SharedUiModel(
  val originalBitmapFilePath: String? = null,
  val originalMaskBitmapFilePath: String? = null,
  val editingBitmap: Bitmap? = null,
  val editingMaskBitmap: Bitmap? = null,
  val cropRect: Rect? = null,
  val editingBitmapPath: String? = null,
  val editingMaskBitmapPath: String? = null,
  val progressLoading: ProgressLoading? = null,
  val shouldReset: Boolean = false,
  val shouldHandleCrop: Boolean = false,
  val originalRect: List<MaskPoint>? = null,
  val originalLabel: String? = null
)
