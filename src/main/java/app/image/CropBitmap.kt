package app.image

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * The area [cropRect] of [bitmap] as a new bitmap, null when the area does not fit; the plain form
 * in which the crop screen's jobs call it (CropBitmapTask.java holds the same step as a coroutine).
 */
fun CropBitmapTask(bitmap: Bitmap, cropRect: Rect): Bitmap? = try {
    Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height())
} catch (e: Exception) {
    null
}
