/*
 * Draws a white outline inset from the view's bounds, with a filled circle at each corner and,
 * when enabled, a small bar at the middle of each side. Styled attributes read in init set the
 * stroke width, corner radius, inset spacing and whether the bars appear. The inset rectangle is
 * built by updateDrawingRect, which runs whenever spacing is set and after every layout, and
 * onDraw only reads it.
 */
package ixvelio.app.remove.customview.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.startup.AttrIds
import util.DimensionUtils
import kotlin.math.max

class SnapBoundaryView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private lateinit var drawingRect: RectF

    private val strokePaint: Paint
    /**
     * Default is 1.5dp, which init replaces with the styled attribute value when one is present.
     */
    private var strokeWidth: Float = DimensionUtils.dp(context, 1.5f)

    private val fillPaint: Paint
    private var handleRadius: Float = DimensionUtils.dp(context, 4f)

    private val handlePaint: Paint

    /**
     * The inset from each edge to the outline; the setter clamps it and rebuilds drawingRect at
     * once.
     */
    var spacing: Float = handleRadius
        set(value) {
            // Spacing never drops below handleRadius, so a corner circle centered on the inset
            // corner fits inside the inset; for example radius 4dp and a requested 2dp give 4dp.
            field = max(handleRadius, value)
            updateDrawingRect()
        }

    private val handleLength = DimensionUtils.dp(context, 16f)
    private val handleWidth = DimensionUtils.dp(context, 3f)
    private var showHandles: Boolean = true

    /**
     * Fills a w by h rectangle centered on center; for center (100, 50), w 16 and h 3 it covers x
     * 92 to 108 and y 48.5 to 51.5.
     */
    fun drawHandle(canvas: Canvas, center: PointF, w: Float, h: Float) {
        val halfW = w / 2
        val halfH = h / 2
        canvas.drawRect(
            RectF(
                center.x - halfW, center.y - halfH,
                center.x + halfW, center.y + halfH
            ), handlePaint
        )
    }

    init {
        // Keeps the 1.5dp default so it can be passed as the fallback before strokeWidth is
        // overwritten.
        val def = strokeWidth
        val array = context.obtainStyledAttributes(attrs, AttrIds.TOOLBAR_ATTRS, 0, 0)
        try {
            // The numbers are positions in the AttrIds.TOOLBAR_ATTRS array; handleRadius is read
            // before spacing so the spacing setter clamps against the new radius.
            showHandles = array.getBoolean(4, true)
            strokeWidth = array.getDimension(0, def)
            handleRadius = array.getDimension(2, spacing)
            spacing = array.getDimension(3, spacing)
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            array.recycle()
        }
        strokePaint = Paint().apply {
            color = Color.WHITE
            // The label is needed because inside apply a bare strokeWidth would name the Paint's
            // own property.
            strokeWidth = this@SnapBoundaryView.strokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        fillPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        handlePaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * The inset rectangle is in the view's own coordinates and shrunk by spacing on every
     * side.
     */
    fun updateDrawingRect() {
        // Initialize rectangles for drawing
        drawingRect = RectF(
            spacing,
            spacing,
            width.toFloat() - spacing,
            height.toFloat() - spacing
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the boundary rectangle
        strokePaint.strokeWidth = strokeWidth
        canvas.drawRect(drawingRect, strokePaint)

        // Draw the top-left circle
        canvas.drawCircle(drawingRect.left, drawingRect.top, handleRadius, fillPaint)

        // Draw the top-right circle
        canvas.drawCircle(drawingRect.right, drawingRect.top, handleRadius, fillPaint)

        // Draw the bottom-left circle
        canvas.drawCircle(
            drawingRect.left,
            drawingRect.bottom,
            handleRadius,
            fillPaint
        )

        // Draw the bottom-right circle
        canvas.drawCircle(drawingRect.right, drawingRect.bottom, handleRadius, fillPaint)
        // Top and bottom bars are handleLength wide and handleWidth tall (16dp by 3dp), while the
        // side bars swap the two so they run along the vertical edges.
        if (showHandles) {
            drawHandle(
                canvas,
                PointF((drawingRect.left + drawingRect.right) / 2f, drawingRect.top),
                handleLength,
                handleWidth
            )
            drawHandle(
                canvas,
                PointF((drawingRect.left + drawingRect.right) / 2f, drawingRect.bottom),
                handleLength,
                handleWidth
            )
            drawHandle(
                canvas,
                PointF(drawingRect.left, (drawingRect.top + drawingRect.bottom) / 2f),
                handleWidth,
                handleLength
            )
            drawHandle(
                canvas,
                PointF(drawingRect.right, (drawingRect.top + drawingRect.bottom) / 2f),
                handleWidth,
                handleLength
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilds the rectangle from the new width and height so the outline follows every size
        // change.
        updateDrawingRect()
    }
}
