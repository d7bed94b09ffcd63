package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import app.async.logThrowable
import removeobject.ExportQuality

/**
 * The remove-object export (SaveImageCoroutine, and the main editor's text/wire removal,
 * RemoveObjectsJob): the erased areas of [edited] (the [masks] of the applied
 * erases, merged) are laid over the full-size original, except where [restoreMask] is painted,
 * and the result is written to a temp file whose file uri is returned (the save and the preview open it
 * through the content resolver); null when it fails. The original
 * is [original] when given (the main editor's scan image), else the remove-object temp image.
 * Written from its callers.
 */
class ProcessParams(
    private val processor: MaskProcessor,
    private val edited: Bitmap?,
    private val masks: List<String>,
    private val quality: ExportQuality,
    private val restoreMask: Bitmap?,
    private val original: Bitmap? = null,
) {

    fun run(): Uri? {
        val image = edited ?: return null
        return try {
            val original = this.original ?: when (quality) {
                ExportQuality.BEST -> BitmapUtils.decodeBitmapFromPath(
                    if (java.io.File(BitmapUtils.getLargeTempImagePath()).exists()) BitmapUtils.getLargeTempImagePath()
                    else BitmapUtils.getTempImagePath()
                )
            }
            val width = original.width
            val height = original.height
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            // The edited image, kept only inside the erased areas and outside the restored ones.
            val overlay = Bitmap.createScaledBitmap(image, width, height, true).copy(Bitmap.Config.ARGB_8888, true)
            // An opaque result image (a PNG without alpha) gets transparent parts below: else they draw black.
            overlay.setHasAlpha(true)
            val overlayCanvas = Canvas(overlay)
            // The erases' masks come as base64 PNGs; mergeLayers reads them from files.
            val merged = masks.filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() }
                ?.mapIndexed { i, mask -> BitmapUtils.writeBase64ToFile(mask, "export_mask_$i.png").path }
                ?.let { processor.mergeLayers(it, width, height) }
            if (merged != null) {
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                overlayCanvas.drawBitmap(merged, 0f, 0f, paint)
            }
            if (restoreMask != null) {
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                overlayCanvas.drawBitmap(Bitmap.createScaledBitmap(restoreMask, width, height, true), 0f, 0f, paint)
            }
            paint.xfermode = null
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawBitmap(original, 0f, 0f, paint)
            canvas.drawBitmap(overlay, 0f, 0f, paint)
            processor.imageHelper.saveTempBitmap(result, "remove_object")?.let { Uri.fromFile(java.io.File(it)) }
        } catch (e: Exception) {
            e.logThrowable()
            null
        }
    }
}
