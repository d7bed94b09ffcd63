/*
 * Produces a JPEG composite and returns its file Uri. The base image is cut out by the merged mask
 * layers and laid over a background decoded from the large temp image file, with an optional
 * overlay on top. The target size follows the temp file's aspect ratio. It returns null when
 * either bitmap is missing, when a copy or scale yields nothing, or when saving fails.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import app.editor.flow.ExportQuality
import app.util.ErrorReporter
import timber.log.Timber
import java.io.File

class MaskImageComposer(
    private val editor: ScanRepository,
    private val baseImage: Bitmap?,
    private val maskObjects: List<Any>,
    private val quality: ExportQuality,
    private val overlay: Bitmap?
) {
    suspend fun compose(): Uri? {
        // Only HIGH caps the size at maxSize; any other quality keeps the file's own dimensions.
        val maxDimension = if (quality == ExportQuality.HIGH) quality.maxSize else Int.MAX_VALUE
        // A bounds-only decode reads the width and height without allocating pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(BitmapUtils.getLargeTempImagePath(), options)
        val ratio = options.outWidth.toFloat() / options.outHeight.toFloat()
        val width: Int
        val height: Int
        // The longer side is capped and the other side is derived from the ratio, e.g. 4000x3000
        // with a 2000 cap gives ratio 1.333, width 2000 and height 1500; a square image takes the
        // else branch.
        if (ratio > 1) {
            width = minOf(options.outWidth, maxDimension)
            height = (width / ratio).toInt()
        } else {
            height = minOf(options.outHeight, maxDimension)
            width = (height * ratio).toInt()
        }
        // The background is scaled separately, and the overlay is later scaled to the background's
        // dimensions rather than to width and height.
        val bgBitmap = BitmapUtils.scaleBitmapToMax(
            BitmapUtils.decodeBitmapFromPath(BitmapUtils.getLargeTempImagePath()),
            maxDimension
        )
        val resultBm: Bitmap? = if (bgBitmap != null && baseImage != null) {
            baseImage.copy(Bitmap.Config.ARGB_8888, true)?.let { source ->
                source.run {
                    Bitmap.createScaledBitmap(this, width, height, true)?.let { scaled ->
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                            val canvas = Canvas(this)
                            val paint = Paint()
                            canvas.drawBitmap(scaled, 0f, 0f, paint)
                            // DST_IN keeps the drawn base only where the merged mask has alpha; if
                            // mergeLayers returns null, the base stays uncut.
                            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                            editor.mergeLayers(maskObjects, width, height)?.let { merged ->
                                canvas.drawBitmap(merged, 0f, 0f, paint)
                            }
                            // DST_OVER paints the background behind the masked result, filling its
                            // transparent areas.
                            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                            canvas.drawBitmap(bgBitmap, 0f, 0f, paint)
                            overlay?.run {
                                val scaledOverlay = try {
                                    Bitmap.createScaledBitmap(
                                        this,
                                        bgBitmap.width,
                                        bgBitmap.height,
                                        true
                                    )
                                } catch (e: Exception) {
                                    ErrorReporter.report(e)
                                    null
                                }
                                // If scaling the overlay fails, the error is reported and the
                                // overlay is skipped, leaving the composite without it.
                                scaledOverlay?.let {
                                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
                                    canvas.drawBitmap(it, 0f, 0f, paint)
                                }
                            }
                        }
                    }
                }
            }
        } else null
        return if (resultBm != null) {
            try {
                // A null path from saveBitmapToFile or a thrown exception both give a null Uri.
                BitmapUtils.saveBitmapToFile(
                    editor.imageHelper,
                    resultBm,
                    Bitmap.CompressFormat.JPEG,
                    2
                )?.let { Uri.fromFile(File(it)) }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        } else null
    }
}
