package app.async

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

/**
 * This bitmap (a processed result) drawn over [mask]'s bounds, or only over [region] of them, and
 * kept where [mask] is opaque: the processed image takes the mask's cut-out. Written from its caller
 * (the passport preview's retouch).
 */
fun Bitmap.maskInRegion(mask: Bitmap, region: Rect?): Bitmap {
    val output = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    canvas.drawBitmap(this, null, region ?: Rect(0, 0, mask.width, mask.height), paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    canvas.drawBitmap(mask, 0f, 0f, paint)
    return output
}
