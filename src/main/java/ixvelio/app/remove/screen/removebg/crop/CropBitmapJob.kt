package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import app.image.CropBitmapTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Crops the given bitmap to the given rectangle.
 *
 * @param bitmap The bitmap to be cropped.
 * @param cropRect The area to keep.
 */
private suspend fun cropBitmapJob(
    bitmap: Bitmap,
    cropRect: Rect
) = withContext(Dispatchers.IO) {
    CropBitmapTask(
        bitmap = bitmap,
        cropRect = cropRect
    )
}
