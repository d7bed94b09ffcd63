/*
 * Stateless bitmap helpers: a transform draw that fits the source to the canvas width and then
 * applies a layer's scale, rotation and offset, downscales that keep the aspect ratio, Porter-Duff
 * masking that keeps or removes the mask's area, and a center crop. The two mask helpers return
 * null instead of throwing when creating or drawing fails. The logging methods pass messages and
 * errors on to c_2.a.
 */
package app.async

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import geometry.boundingRect
import kx.c_2
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo
import kotlin.math.sign

internal object BitmapUtils {

    fun drawTransformedBitmap(
        source: Bitmap,
        canvas: Canvas,
        transform: NorviTraLayerTransformInfo
    ) {
        val w = canvas.width
        val h = canvas.height
        val cx = w.toFloat() / 2
        val cy = h.toFloat() / 2
        // Fits the source width to the canvas width, e.g. a 540 px source on a 1080 px canvas
        // gives 2.
        val scaleRatio = canvas.width.toFloat() / source.width.toFloat()
        val matrix = Matrix()
        // set center
        matrix.postTranslate(
            cx - source.width.toFloat() / 2, cy - source.height.toFloat() / 2
        )
        // scale and rotation
        matrix.postScale(
            transform.scaleX * scaleRatio,
            transform.scaleY * scaleRatio,
            cx,
            cy
        )
        // Mirroring exactly one axis reverses the turn direction, so the angle is negated, e.g.
        // scaleX -1 and scaleY 1 give -rotation; a zero scale makes the angle 0.
        matrix.postRotate(
            transform.rotation * sign(transform.scaleX) * sign(transform.scaleY),
            cx,
            cy
        )
        // Adds half the gap between canvas height and fitted source height; h / 2 is integer
        // division, so an odd height drops half a pixel.
        matrix.postTranslate(0f, h / 2 - (source.height * scaleRatio) / 2)
        // translate
        matrix.postTranslate(
            transform.translateX * (w.toFloat() / transform.imageWidth),
            transform.translateY * (w.toFloat() / transform.imageWidth)
        )
        canvas.drawBitmap(source, matrix, null)
    }

    /**
     * Calls i with "LogService" on c_2.a before passing the message on, as logMessageWithException
     * also does.
     */
    fun logMessage(message: String) {
        val tree = c_2.a
        tree.i("LogService")
        tree.b(message)
    }

    fun logMessageWithException(message: String, e: Exception?) {
        val tree = c_2.a
        tree.i("LogService")
        tree.d(e, message)
    }

    fun logMessageOnly(logMessage: String) {
        logMessageWithException(logMessage, null)
    }

    fun logThrowable(e: Throwable) {
        c_2.a.f(e)
    }


    /**
     * Caps the longer side at maxLength and never upscales, e.g. 4000x3000 with 1024 gives
     * 1024x768 and 3000x4000 gives 768x1024; the other side is truncated.
     */
    internal fun scaleBitmapKeepingAspect(bitmap: Bitmap, maxLength: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val scale = width.toFloat() / height
        val w: Int
        val h: Int
        if (scale >= 1) { // landscape
            w = if (maxLength > width) width else maxLength
            h = (w / scale).toInt()
        } else {
            h = if (maxLength > height) height else maxLength
            w = (h * scale).toInt()
        }
        return Bitmap.createScaledBitmap(bitmap, w, h, true)
    }

    internal fun maskBitmapInRegion(
        bitmap: Bitmap, maskBitmap: Bitmap, region: List<PointF>
    ): Bitmap? {
        // With no bounding rect the whole bitmap is used; the result has the region's size, cut
        // from both bitmap and mask at the same rect.
        val regionRect = boundingRect(region) ?: Rect(0, 0, bitmap.width, bitmap.height)
        val viewRect = Rect(0, 0, regionRect.width(), regionRect.height())
        return try {
            val resultBitmap = Bitmap.createBitmap(
                regionRect.width(),
                regionRect.height(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(resultBitmap)
            val sourcePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            canvas.drawBitmap(bitmap, regionRect, viewRect, sourcePaint)
            // DST_IN keeps the already drawn pixels only where the mask is opaque.
            sourcePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawBitmap(maskBitmap, regionRect, viewRect, sourcePaint)
            resultBitmap
        } catch (e: Exception) {
            null
        }
    }

    internal fun cutOutMask(bitmap: Bitmap, maskBitmap: Bitmap): Bitmap? {
        val orgRect = Rect(0, 0, bitmap.width, bitmap.height)
        val viewRect = Rect(0, 0, orgRect.width(), orgRect.height())
        return try {
            val resultBitmap = Bitmap.createBitmap(
                orgRect.width(),
                orgRect.height(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(resultBitmap)
            val sourcePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            canvas.drawBitmap(bitmap, orgRect, viewRect, sourcePaint)
            // DST_OUT removes pixels where the mask is opaque; the mask is read over the bitmap's
            // bounds, so it lines up pixel for pixel only at the same size.
            sourcePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            canvas.drawBitmap(maskBitmap, orgRect, viewRect, sourcePaint)
            resultBitmap
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Height follows the aspect ratio, e.g. 800x600 to 400 gives 400x300; smaller bitmaps are
     * upscaled.
     */
    fun scaleBitmapToWidth(bitmap: Bitmap, maxWidth: Int) = bitmap.run {
        Bitmap.createScaledBitmap(
            bitmap,
            maxWidth,
            ((height.toFloat() / width.toFloat()) * maxWidth).toInt(),
            true
        )
    }

    // Scales to fill width x height, centers the result and recycles the input bitmap.
    fun centerCropBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height
        val widthF = width.toFloat()
        val heightF = height.toFloat()
        val scaleX = widthF / imageWidth
        val scaleY = heightF / imageHeight
        // The larger factor makes both sides cover the target, e.g. 100x50 into 200x200 scales by
        // 4 to 400x200 at left -100, top 0.
        val scale = maxOf(scaleX, scaleY)
        val scaledWidth = scale * imageWidth
        val scaledHeight = scale * imageHeight
        val left = (widthF - scaledWidth) / 2
        val top = (heightF - scaledHeight) / 2
        val dest = Bitmap.createBitmap(width, height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(dest)
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        matrix.postTranslate(left, top)
        canvas.drawBitmap(bitmap, matrix, null)
        bitmap.recycle()
        return dest
    }
}
