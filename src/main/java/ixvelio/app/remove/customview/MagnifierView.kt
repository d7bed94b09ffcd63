/*
 * Paints another view, shifted so its focus point sits at this view's centre, inside a
 * rounded-corner clip, and can mark a circle on top. MiniMapImageView sets the target, focus,
 * radius and flag, then calls invalidate. onSizeChanged rebuilds the clip shape each time the size
 * changes.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.otaliastudios.zoom.ZoomLayout as BaseCanvasView
import ixvelio.app.remove.R

/**
 * Draws the part of a target view around a focus point inside a rounded clip,
 * optionally marking the touch radius with a circle.
 */
class MagnifierView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Circle radius in pixels, drawn without any scaling.
     */
    var radius = 0f
    /**
     * Point in the target view's coordinates that is placed at this view's centre.
     */
    var focusX = 0f
    var focusY = 0f
    var magnifiedView: BaseCanvasView? = null
    /**
     * Controls only the circle. The magnified content is drawn whenever magnifiedView is set.
     */
    var showMagnifier = false
    /**
     * Rounded rectangle that matches the view bounds, rebuilt in onSizeChanged.
     */
    private val clipPath = Path()
    private val matrix = Matrix()
    private val strokePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = resources.getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    private val fillPaint = Paint().apply {
        color = Color.parseColor("#66FFFFFF")
        strokeWidth = resources.getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.magnifier_radius_2dp).toFloat()

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        val viewCenterX = width / 2f
        val viewCenterY = height / 2f
        magnifiedView?.let { targetView ->
            canvas.setMatrix(matrix)
            // Shifts the focus point onto the centre. In a 200x200 view with focus (500, 300) the
            // translation is (-400, -200), which moves (500, 300) to (100, 100).
            canvas.translate(viewCenterX - focusX, viewCenterY - focusY)
            targetView.draw(canvas)
        }
        // Restoring first means the circle below is drawn without the clip and without the
        // translation.
        canvas.restore()
        if (showMagnifier && magnifiedView != null) {
            val radius = (radius)
            // The circle is centred at (min/2, min/2), which is the centre when the canvas is
            // square. For a 200x200 canvas that is (100, 100).
            val size = minOf(canvas.width, canvas.height) / 2f
            val center = PointF(size, size)
            canvas.drawCircle(center.x, center.y, radius, fillPaint)
            canvas.drawCircle(center.x, center.y, radius, strokePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // rewind clears the old shape but keeps its storage before the new bounds are added.
        clipPath.rewind()
        clipPath.addRoundRect(
            0f,
            0f,
            w.toFloat(),
            h.toFloat(),
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
    }
}
