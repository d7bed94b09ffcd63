/*
 * Applies adjustment sliders to a layer bitmap and shows the result in the layer view. The sliders
 * are filtered first. A new ARGB_8888 bitmap is drawn only when at least one of them differs from
 * its step value: a filter chosen from the sliders is applied through the edit helper and masked
 * back to the source, then drawn with the opacity slider's alpha. When nothing differs, the input
 * bitmap itself is displayed, and an exception leaves the view unchanged.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.async.maskBitmapInRegion
import app.util6.CountryCodes
import com.bumptech.glide.e_2
import kotlin.jvm.internal.l_2
import logging.ErrorLogger
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSlider
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView

class ApplyAdjustmentsContinuation(
    private val bitmap: Bitmap,
    private val adjusts: List<AdjustmentSlider>,
    private val layerView: LayerImageView,
    private val originalBitmap: Bitmap?
) {
    suspend fun run(){
        var bitmapCopy = bitmap
        val editHelper = app.ui.callbacks.TextBitmapRenderer.giveEditHelper()
        editHelper.a()
        val list = CountryCodes.filterAdjustments(adjusts)
        var resultBitmap: Bitmap? = bitmap
        // A slider whose currentValue equals its step counts as untouched; if every filtered
        // slider is untouched, no new bitmap is built.
        if(list.any {it.run { currentValue != step }}) {
            // Opacity maps 0–100 onto 0–255, e.g. 40 gives 102; with no opacity slider the paint
            // alpha is 255.
            val alphaValue: Number = list.find { it.label == "opacity" }?.let { 255 * it.currentValue / 100 } ?: 255

            resultBitmap = Bitmap.createBitmap(bitmapCopy.width, bitmapCopy.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap!!)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                alpha = alphaValue.toInt()
            }
            var isCopy = false

            try {

                val color = e_2.a0(list)

                // When e_2.a0 returns null, the input is drawn unfiltered, so only the alpha
                // changes.
                if (color != null) {
                    editHelper.d(color)
                    bitmapCopy = editHelper.getBitmapWithFilterApplied(bitmapCopy, false)
                    // A null mask result returns from run immediately, without updating the view.
                    bitmapCopy = bitmapCopy.maskBitmapInRegion<Bitmap>(
                        bitmap,
                        null
                    ) ?: return

                    isCopy = true
                }

                canvas.drawBitmap(bitmapCopy, 0f, 0f, paint)

                // Only the filtered intermediate is recycled; the caller's input bitmap is never
                // recycled here.
                if (isCopy) {
                    bitmapCopy.recycle()
                }
            } catch (e: Exception) {
                ErrorLogger.logException(e)
                // Setting the result to null skips the display update below.
                resultBitmap = null
            }
        }

        if(resultBitmap != null) {
            layerView.displayBitmap = resultBitmap
            layerView.requestLayout()
            if(originalBitmap != layerView.sourceBitmap) l_2.I(originalBitmap)
        }


    }

}
