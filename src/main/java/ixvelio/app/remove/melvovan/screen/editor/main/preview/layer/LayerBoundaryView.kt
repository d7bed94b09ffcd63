/*
 * Draws a selection frame: a stroked rectangle inset from the view edges, filled dots on its four
 * corners and, when resizable, rounded handles centered on its left and right edges. Sizes start
 * from dp defaults and are replaced by styled attributes in init. drawingRect is rebuilt on every
 * layout, and the handle rectangles are derived from it each time they are read. Touch handling
 * only records which handle a press started on; it highlights that handle and leaves the event
 * result to the base View.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat as ColorCompat
import media.DataStoreProvider
import ixvelio.app.remove.R
import styleables.LayerBoundaryAttrs
import kotlin.math.max

class LayerBoundaryView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Read from resources on each access; besides the initial paints, it is the highlight color of
     * a touched handle even after setColor is given another color.
     */
    private val color: Int get() = ColorCompat.getColor(context, R.color.blue)

    private var borderWidth: Float = DataStoreProvider.dp(1.5F).toFloat()
    private var cornerRadius: Float = DataStoreProvider.dp(4F).toFloat()
    /**
     * Inset of drawingRect from the view edges; setSpacing keeps it at least cornerRadius so the
     * corner dots stay inside the view.
     */
    private var spacing: Float = cornerRadius
    var resizable = false

    private lateinit var borderPaint: Paint
    private lateinit var cornerPaint: Paint
    /**
     * Assigned during init by setSpacing and setColor, before any draw or layout.
     */
    private lateinit var drawingRect: RectF


    var leftHandleTouched = false
    var rightHandleTouched = false

    /**
     * A 2*cornerRadius wide strip centered on the frame's left edge and vertically centered,
     * 2*halfResizeViewHeight tall.
     */
    private val leftResizeRect: RectF
        get() {
            val halfHeight = halfResizeViewHeight
            return RectF(
                drawingRect.left - cornerRadius,
                (drawingRect.top + drawingRect.bottom) / 2 - halfHeight,
                drawingRect.left + cornerRadius,
                (drawingRect.top + drawingRect.bottom) / 2 + halfHeight
            )
        }

    private val rightResizeRect: RectF
        get() {
            val halfHeight = halfResizeViewHeight
            return RectF(
                drawingRect.right - cornerRadius,
                (drawingRect.top + drawingRect.bottom) / 2 - halfHeight,
                drawingRect.right + cornerRadius,
                (drawingRect.top + drawingRect.bottom) / 2 + halfHeight)
        }

    /**
     * Smaller of 16dp and half the height left after two corner radii: height 40px with radius 6
     * gives (40-12)/2 = 14, chosen whenever 16dp exceeds 14px; a very short view can make it
     * negative.
     */
    private val halfResizeViewHeight: Int
        get() {
            val resizeViewHeight = DataStoreProvider.dp(16F).toInt()
            val maxHeight = minOf((height - cornerRadius.toInt() * 2) / 2, resizeViewHeight)
            return maxHeight
        }

    /**
     * Attribute indices 0, 2 and 3 are border width, corner radius and spacing; spacing is first
     * set from the old radius, then the spacing attribute (defaulting to that value) is clamped
     * against the new radius. Default 4dp with a radius attribute of 8dp and no spacing attribute
     * ends with spacing 8dp.
     */
    init {
        val a: TypedArray = context.obtainStyledAttributes(attrs, LayerBoundaryAttrs.attrs, 0, 0)
        try {
            borderWidth = a.getDimension(0, borderWidth)
            val radius = a.getDimension(2, cornerRadius)
            setSpacing(cornerRadius)
            cornerRadius = radius
            setSpacing(a.getDimension(3, spacing))
        } finally {
            a.recycle()
        }
        setColor(color)
    }

    private fun setSpacing(value: Float) {
        spacing = max(cornerRadius, value)
        updateDrawingRect()
    }

    /**
     * Uses the current width and height, which are zero during init, so the rectangle is only
     * meaningful after onLayout calls this again.
     */
    fun updateDrawingRect() {
        drawingRect = RectF(
            spacing,
            spacing,
            width.toFloat() - spacing,
            height.toFloat() - spacing
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        borderPaint.strokeWidth = borderWidth
        canvas.drawRect(drawingRect, borderPaint)

        // Each dot is centered on a frame corner with radius cornerRadius.
        canvas.drawCircle(drawingRect.left, drawingRect.top, cornerRadius, cornerPaint)
        canvas.drawCircle(drawingRect.right, drawingRect.top, cornerRadius, cornerPaint)
        canvas.drawCircle(drawingRect.left, drawingRect.bottom, cornerRadius, cornerPaint)
        canvas.drawCircle(drawingRect.right, drawingRect.bottom, cornerRadius, cornerPaint)

        if (resizable) {
            // New fill paints are created on every draw for the two handles.
            val radius = DataStoreProvider.dp(8F).toFloat()
            // Draw left resize handle
            canvas.drawRoundRect(leftResizeRect, radius, radius, createPaint(if (leftHandleTouched) color else Color.WHITE))
            // Draw right resize handle
            canvas.drawRoundRect(rightResizeRect, radius, radius, createPaint(if (rightHandleTouched) color else Color.WHITE))

        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateDrawingRect()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without handles, touches go straight to the base View.
        if (!resizable) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Both flags are tested separately against rectangles grown by 10px, so on a
                // narrow frame both can be true.
                leftHandleTouched = isNearRect(leftResizeRect, event.x, event.y)
                rightHandleTouched = isNearRect(rightResizeRect, event.x, event.y)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                leftHandleTouched = false
                rightHandleTouched = false
            }
        }
        // Returns the base View's result, so whether the gesture is consumed depends on the view's
        // clickable state, not on a handle hit.
        return super.onTouchEvent(event)
    }

    /**
     * Rebuilds both paints: a stroked border using the current borderWidth and filled corner dots.
     */
    fun setColor(color: Int) {
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            strokeWidth = borderWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        cornerPaint = createPaint(color)
    }

    companion object {

        fun createPaint(color: Int): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = color
                style = Paint.Style.FILL
                isAntiAlias = true
            }
        }

        private fun isNearRect(rect: RectF, x: Float, y: Float): Boolean {
            // Raw pixels, not dp; the bounds test is inclusive on every side.
            val touchThreshold = 10F
            return (x in (rect.left - touchThreshold)..(rect.right + touchThreshold)) &&
                    (y in (rect.top - touchThreshold)..(rect.bottom + touchThreshold))
        }
    }
}
