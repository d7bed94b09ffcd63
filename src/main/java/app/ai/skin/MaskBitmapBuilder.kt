/*
 * Builds a whitening mask bitmap sized to the view model's current image. It loads that image's
 * dimensions from the URI in uiState, fills an ARGB_8888 canvas with the filter background color,
 * then decodes each face mask from base64 and draws it into its box. It returns null when there
 * are no masks or the image cannot be loaded.
 */
package app.ai.skin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.FaceMask

class MaskBitmapBuilder(
    val masks: List<FaceMask>,
    val viewModel: AiSkinViewModel
) {

    suspend fun run(): Bitmap? {
        // An empty list returns before any image is loaded, so no bitmap is allocated.
        if (masks.isEmpty()) return null

        val bitmapUtils = viewModel.bitmapUtils
        val uri = viewModel.uiState.value
        val originalSize = bitmapUtils.loadImageFromUri(uri) ?: return null

        // The loaded result is destructured into width and then height; these set the mask size
        // and the full-image fallback rectangle.
        var(width, height) = originalSize
        val whiteningMask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(whiteningMask)

        val bgColor = androidx.core.content.ContextCompat.getColor(viewModel.context, R.color.filter_bg_color)
        canvas.drawColor(bgColor)
        val paint = Paint()
        // SRC_ATOP leaves the canvas alpha from the background fill unchanged, so each mask only
        // recolors pixels the fill already covers.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

        // Masks are drawn in list order, so later masks paint over earlier ones where boxes
        // overlap; entries with a null mask are skipped.
        for (faceMask in masks) {
            faceMask.mask
                ?.let<String, Unit> { maskString ->
                    val maskBitmap = app.util.ResultUtils.decodeBase64Bitmap(maskString)
                    // Masks without a box cover the whole image
                    canvas.drawBitmap(
                        maskBitmap,
                        null,
                        if (faceMask.box.isNotEmpty()) faceMask.box
                            .let {
                                // Box values are read as left, top, right, bottom and must number
                                // at least four; for example, [10, 20, 110, 220] stretches the
                                // decoded mask into a 100 by 200 rectangle.
                                RectF(
                                    it[0].toFloat(),
                                    it[1].toFloat(),
                                    it[2].toFloat(),
                                    it[3].toFloat()
                                )
                            } else RectF(
                            0f,
                            0f,
                            width.toFloat(),
                            height.toFloat()
                        ),
                        paint
                    )

                }
        }
        return whiteningMask
    }
}
