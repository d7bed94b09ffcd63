/*
 * Renders face masks onto a blank bitmap the size of the source image. The canvas is first filled
 * with the filter background color. Each decodable mask is then drawn into its box, or across the
 * whole image when the box is empty.
 */
package app.ai.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.FaceMask
import utils.decodeBase64Bitmap

internal class FaceMaskRenderer(private val masks: List<FaceMask>, private val processor: AiSkinTool, private val imageUri: Uri)   {
    suspend fun render (

    ): Bitmap? {

        // With no masks nothing is rendered, and the image is never loaded.
        if (masks.isEmpty()) return null

        // Only the first and second values are used, as the width and height of the new bitmap;
        // the source pixels themselves are never drawn.
        val base = processor.processor.loadImageFromUri(imageUri) ?: return null

        val bitmap = createBitmap(

            base.first,

            base.second

        )

        val canvas = Canvas(bitmap)

        canvas.drawColor(ContextCompat.getColor(processor.context, R.color.filter_bg_color))

        val paint = Paint().apply {

            // SRC_ATOP keeps the destination's alpha, so masks only show where the canvas is
            // already covered, which here is everywhere because of the opaque fill.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }

        // Masks whose data is null or fails to decode are skipped, and the loop moves on to the
        // next face.
        masks.forEach { face ->

            val bitmapMask =

                face.mask?.decodeBase64Bitmap() ?: return@forEach

            // Without a box the mask covers the whole image
            val rectF =

                if (face.box.isNotEmpty()) {

                    // The box is read as left, top, right, bottom, for example [10, 20, 110, 220]
                    // stretches the mask over a 100 by 200 region.
                    RectF(

                        face.box[0].toFloat(),

                        face.box[1].toFloat(),

                        face.box[2].toFloat(),

                        face.box[3].toFloat()
                    )

                } else {

                    RectF(

                        0f,

                        0f,

                        base.first.toFloat(),

                        base.second.toFloat()
                    )
                }

            // A null source rect draws the entire mask bitmap, scaled to fit rectF.
            canvas.drawBitmap(

                bitmapMask,

                null,

                rectF,

                paint
            )
        }

        return bitmap
    }

}
