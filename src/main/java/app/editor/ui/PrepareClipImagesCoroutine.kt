/*
 * Loads a before image and an after image at the same time, brings both to the same size, writes
 * them to temporary files and returns the two file paths, or null if a load or save gives nothing
 * or any step throws.
 */
package app.editor.ui

import app.image.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.prepareClipImages(
    bitmapUtils: BitmapUtils,
    beforePath: String,
    afterPath: String,
): Pair<String, String>? {
    try {
        // Both async loads start in the receiver scope before either is awaited, so they run in
        // parallel.
        val deferredList = listOf(
            async {
                bitmapUtils.loadImageRequest(beforePath)
            },
            async {
                bitmapUtils.loadImageRequest(afterPath)
            }
        )
        val results = deferredList.awaitAll()
        var bitmapBefore = results[0] ?: return null
        var bitmapAfter = results[1] ?: return null
        // Check if the bitmaps are of same dimensions
        val width = bitmapBefore.width.coerceAtMost(bitmapAfter.width)
        val height = bitmapBefore.height.coerceAtMost(bitmapAfter.height)
        if (bitmapBefore.width != width
            || bitmapBefore.height != height
        ) {
            bitmapBefore = bitmapUtils.transformBitmap(bitmapBefore, width, height, null)
        }
        if (bitmapAfter.width != width || bitmapAfter.height != height) {
            bitmapAfter = bitmapUtils.transformBitmap(bitmapAfter, width, height, null)
        }
        // Save both bitmaps to temp files
        val beforePath2 = bitmapUtils.saveTempBitmapAsUri(bitmapBefore)?.path
        val afterPath2 = bitmapUtils.saveTempBitmapAsUri(bitmapAfter)?.path
        if (beforePath2 == null || afterPath2 == null) return null
        return Pair(beforePath2, afterPath2)
    } catch (e: Exception) {
        return null
    }
}
