/*
 * Builds a mask bitmap that ends up holding the original image's pixels only where the brush
 * touched. Callers set maskBitmap, maskCanvas and the rects, pass the original image through
 * setOriginalBitmap and the strokes through setBrushActions. Each onDraw clears maskCanvas,
 * repaints every stroke with a blur sized to its width, then composites the original into it with
 * SRC_IN.
 */
package ixvelio.app.remove.screen.removeobj.brushview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import rv.BrushAction
import rv.BrushCircle
import rv.BrushLine
import ixvelio.app.remove.R

class RestoreDrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    internal var maskBitmap: Bitmap? = null
    internal var maskCanvas: Canvas? = null
    private var originalBitmap: Bitmap? = null
    private var brushActions: List<BrushAction>? = null

    private val bitmapPaint = Paint()

    private val srcInPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    private val strokePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.red)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        maskFilter = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
    }

    private val fillPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.red)
        style = Paint.Style.FILL
        strokeWidth = 1f
        xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
        maskFilter = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
    }

    internal var maskRect = RectF()
    internal var originalRect = RectF()
    /**
     * Holds one blur filter per distinct brush width, keyed by the width itself, so onDraw can
     * look filters up instead of allocating one per stroke; setBrushActions fills it.
     */
    private val blurFilters = HashMap<Float, BlurMaskFilter>()

    /**
     * Returns null while there are no strokes, even if the bitmap is allocated, so callers treat
     * an empty stroke list as no mask.
     */
    fun getMaskBitmap(): Bitmap? {
        return if (maskBitmap != null && brushActions?.isNotEmpty() == true) {
            maskBitmap
        } else {
            null
        }
    }

    @SuppressLint("DrawAllocation", "UseKtx")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val actions = brushActions
        if (actions.isNullOrEmpty()) {
            return
        }
        // Multiplying by a fully transparent color zeroes every pixel, so the mask is cleared
        // before the strokes are replayed; without this, strokes would pile up across frames.
        maskCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)

        maskBitmap?.let {
            // The mask is drawn to the view unscaled at maskRect's top-left corner, before this
            // pass repaints it.
            canvas.drawBitmap(it, maskRect.left, maskRect.top, bitmapPaint)
        }

        brushActions?.forEach { action ->
            action.shapes.forEach { shape ->
                if (shape is BrushLine) {
                    strokePaint.run {
                        strokeWidth = action.width
                        // The blur radius equals the stroke width, so a width of 20 gives a 20 px
                        // stroke softened by a 20 px blur.
                        maskFilter = blurFilters[action.width]
                    }
                    maskCanvas?.drawLine(shape.startX, shape.startY, shape.endX, shape.endY, strokePaint)
                } else if (shape is BrushCircle) {
                    fillPaint.run {
                        maskFilter = blurFilters[action.width]
                    }
                    // Circles are drawn at half their stored radius, so a radius of 10 becomes 5;
                    // ADD mode sums overlapping dabs instead of covering them.
                    maskCanvas?.drawCircle(
                        shape.centerX, shape.centerY,
                        shape.radius / 2, fillPaint
                    )
                }
            }
        }

        originalBitmap?.let {
            // SRC_IN keeps the original's pixels only where the mask already has alpha, scaled
            // into originalRect, which turns the painted mask into a cut-out of the original.
            maskCanvas?.drawBitmap(it, null, originalRect, srcInPaint)
        }
    }

    fun setBrushActions(brushActions: List<BrushAction>) {
        this.brushActions = brushActions
        // Duplicate widths overwrite a single entry, so strokes of widths 10, 10 and 20 leave two
        // filters.
        blurFilters.apply {
            clear()
            brushActions.map { it.width }.forEach {
                put(it, BlurMaskFilter(it, BlurMaskFilter.Blur.NORMAL))
            }
        }
        invalidate()
    }

    fun setOriginalBitmap(bitmap: Bitmap) {
        // There is no invalidate here, so the new bitmap is used on the next redraw.
        originalBitmap = bitmap
    }
}
