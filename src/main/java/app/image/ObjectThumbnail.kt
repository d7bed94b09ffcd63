package app.image

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * The part of [source] inside [box] (clipped to the bitmap) as base64 PNG: the thumbnail of a
 * detected object (MaskProcessor.applyMasks); empty when the box holds no pixels.
 */
internal fun objectThumbnailBase64(source: Bitmap, box: RectF): String {
    val left = box.left.toInt().coerceIn(0, source.width)
    val top = box.top.toInt().coerceIn(0, source.height)
    val right = box.right.toInt().coerceIn(left, source.width)
    val bottom = box.bottom.toInt().coerceIn(top, source.height)
    if (right <= left || bottom <= top) return ""
    val crop = Bitmap.createBitmap(source, left, top, right - left, bottom - top)
    val out = ByteArrayOutputStream()
    crop.compress(Bitmap.CompressFormat.PNG, 100, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}
