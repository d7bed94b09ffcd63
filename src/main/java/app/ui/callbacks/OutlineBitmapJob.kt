/*
 * Builds a layer outline by growing an ALPHA_8 mask of the source one pixel per step until it
 * reaches outline.outlineSize, then blurring and tinting it. Work can start from a cached
 * OutlineMask, using its bitmap, size and edgeSum. Every formattedOutlineCacheInterval steps, a
 * copy of the progress goes to callback in that same form. Returns null when the outline is off,
 * the bitmap is null or the size is zero.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.ui.callbacks.TextBitmapRenderer.applyBlurWithColor
import app.ui.callbacks.TextBitmapRenderer.diagonalOutlineSize
import app.ui.callbacks.TextBitmapRenderer.toAlphaMask
import app.image.AppConfig
import layer.isNoOutline
import app.editor.callbacks.OutlineMask
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

class OutlineBitmapJob(
    private val outline: LayerOutline,
    private val bitmap: Bitmap?,
    private val cache: OutlineMask?,
    private val callback: (OutlineMask) -> Unit,
) {
        fun outlineBitmap(): Bitmap? {
            if (outline.isNoOutline()) return null
            val fg = bitmap ?: return null
            val size = outline.outlineSize
            if (size == 0) return null

            // Continue from a copy of the cached mask, or start from the alpha mask of the source.
            val cacheSource = cache?.bitmap?.copy(Bitmap.Config.ALPHA_8, true) ?: fg.toAlphaMask()
            var currentSize = cache?.size ?: 0

            var diagonalIndex = cache?.edgeSum ?: 2

            // The canvas is enlarged by size on each side to leave room for growth; for example, a
            // 100x40 source with size 5 gives 110x50.
            val w = fg.width + 2 * size
            val h = fg.height + 2 * size
            val cacheBlack = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8)
            // These offsets center the source, so a cached mask of another size is centered the
            // same way.
            val top = (cacheBlack.width - cacheSource.width) / 2f
            val left = (cacheBlack.height - cacheSource.height) / 2f
            val canvas = Canvas(cacheBlack)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // Center the mask in the enlarged bitmap.
            canvas.drawBitmap(cacheSource, top, left, paint)
            // Steps currentSize from the cached size plus one up to size inclusive. With no cache
            // and size 3 this runs steps 1, 2 and 3, and a cache already at size runs none.
            while (++currentSize < size + 1) {
                // The index this step started with.
                val edgeSum = diagonalIndex
                with(canvas) {
                    // Avoid changing the original [cacheBlack]
                    with(cacheBlack.copy(Bitmap.Config.ALPHA_8, false)) {
                        // Shifting a snapshot makes each step grow the previous step's mask, not
                        // pixels already moved in this step.
                        val s = 1f

                        // Grow the mask by one pixel along both axes.
                        drawBitmap(this, 0f, s, paint)
                        drawBitmap(this, s, 0f, paint)
                        drawBitmap(this, 0f, -s, paint)
                        drawBitmap(this, -s, 0f, paint)

                        // Grow diagonally too when the diagonal size reaches this step.
                        if (diagonalOutlineSize(diagonalIndex) == currentSize) {
                            drawBitmap(this, s, s, paint)
                            drawBitmap(this, s, -s, paint)
                            drawBitmap(this, -s, s, paint)
                            drawBitmap(this, -s, -s, paint)

                            diagonalIndex++
                        }

                        // The index advances once per step, and once more after a diagonal step.
                        diagonalIndex++
                        recycle()
                    }
                    // An interval of zero throws ArithmeticException. The copy outlives the
                    // recycle of cacheBlack below.
                    if (currentSize % AppConfig.getMelvoVanEditorConfig().formattedOutlineCacheInterval == 0) {
                        callback(OutlineMask(bitmap = cacheBlack.copy(Bitmap.Config.ALPHA_8, false)!!, size = currentSize, edgeSum = diagonalIndex))
                    }
                }
            }

            // Output grows by twice the blur radius on each axis, and both intermediate masks are
            // recycled.
            return cacheBlack.applyBlurWithColor(blurRadius = outline.blur, color = outline.color)
                .also {
                    cacheSource.recycle()
                    cacheBlack.recycle()
                }
        }
}
