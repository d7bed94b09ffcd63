/*
 * Draws an image over a translucent black rounded rectangle and a dashed rounded outline, both
 * using cornerRadius. onDraw paints the shade, then the image via super, then the outline, so the
 * image covers the shade but not the outline.
 */
package app.border.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import util.DimensionUtils

class CornerBorderView(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    /**
     * The setter invalidates so the next draw uses the new radius.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val borderPath: Path
    private val strokeWidth =
            DimensionUtils.dpToPx(context, 1f)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#00FFF0")
        strokeWidth = this@CornerBorderView.strokeWidth
        pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    }
    private val tempRect: RectF
    private val shadePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        alpha = 153
    }

    init {
        borderPath = Path()
        tempRect = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        tempRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(tempRect, cornerRadius, cornerRadius, shadePaint)
        super.onDraw(canvas)
        // Inset by half the stroke width since a stroke centres on its path; a 2 px stroke inset 1
        // px per side stays inside the view.
        tempRect.set(
                strokeWidth / 2,
                strokeWidth / 2,
                width.toFloat() - strokeWidth / 2,
                height.toFloat() - strokeWidth / 2
        )
        // Reset is needed because addRoundRect appends, so the path would otherwise collect one
        // outline per draw.
        borderPath.reset()
        borderPath.addRoundRect(tempRect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(borderPath, borderPaint)
    }
}
