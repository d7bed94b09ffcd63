/*
 * Runs CropBitmapTask for a bitmap and rectangle on the IO dispatcher.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import app.image.CropBitmapTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun cropBitmapTask(bitmap: Bitmap, cropRect: Rect) = withContext(Dispatchers.IO) {
    // Its result becomes this function's return value.
    CropBitmapTask(bitmap = bitmap, cropRect = cropRect)
}
