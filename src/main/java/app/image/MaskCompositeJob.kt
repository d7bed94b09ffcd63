/*
 * Composites a stored image behind a source bitmap. It loads the image by id, fits it to the
 * source's size with the mask settings, blurs it, then draws the source over it on a new ARGB
 * canvas. Any failure is logged and yields null.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

suspend fun MaskCompositeJob(
    processor: BitmapProcessor,
    imageId: String,
    sourceBitmap: Bitmap,
    maskSettings: MaskSettings,
    scale: Float
): Bitmap? {
    try {
        val loaded = BitmapUtils.loadImageRequest(imageId) ?: return null
        // The transformed image matches the source's width and height, so both can be drawn at the
        // origin without scaling.
        val transformed = BitmapUtils.transformBitmap(loaded, sourceBitmap.width, sourceBitmap.height, maskSettings)
        BitmapProcessor.applyBlur(
            processor,
            transformed,
            scale
        )
        val out = Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        Canvas(out).also { it ->
            it.drawBitmap(transformed, 0f, 0f, paint)
            // The source is drawn second, so the blurred image shows only where the source has
            // transparent or translucent pixels.
            it.drawBitmap(sourceBitmap, 0f, 0f, paint)
        }

        transformed.recycle()
        return out

    } catch (ex: Exception) {
        ErrorLogger.logError(ex)
        return null
    }
}
