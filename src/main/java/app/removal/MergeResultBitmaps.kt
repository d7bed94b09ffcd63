package app.removal

import android.graphics.Rect
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Merges results of two async operations: reading a mask file and reading an input file.
 */
internal suspend fun EditorViewModel.mergeResultBitmaps(
    inputPath: String,
    outputPath: String,
    crop: Rect,
    keepAlpha: Boolean
) {
    coroutineScope {
        val inputDeferred = async { readImageFile(inputPath) }
        val outputDeferred = async { readMaskFile(outputPath) }
        val inputBitmap = inputDeferred.await()
        val outputBitmap = outputDeferred.await()
        if (inputBitmap != null && outputBitmap != null) {
            updateMasks(inputBitmap,inputPath, outputBitmap,outputPath, crop, keepAlpha, false)
        }
    }
}
