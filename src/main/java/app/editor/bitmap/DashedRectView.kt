/*
 * Draws a cyan dashed outline with rounded corners around the whole view. onDraw rebuilds the path
 * from the current size each time, and setting cornerRadius triggers a redraw.
 */
package app.editor.bitmap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import util.DimensionUtils

class DashedRectView(context: Context) : View(context, null, 0) {
    /**
     * The value is in pixels. At density 2, 1.5dp becomes 3px.
     */
    private val strokeWidth = DimensionUtils.dpToPx(context, 1.5f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#00FFF0") // màu cyan
        strokeWidth = this@DashedRectView.strokeWidth
        // Dashes are 8px on and 8px off, starting with no phase offset.
        pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)
    }

    private val path = Path()
    private val rect = RectF()

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        // The stroke is centred on the path, so it is inset by half the stroke width to keep it
        // inside the bounds. With a 3px stroke on a 100x50 view, the rect runs from 1.5,1.5 to
        // 98.5,48.5.
        rect.set(
            strokeWidth / 2,
            strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )
        path.reset()
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }
}
