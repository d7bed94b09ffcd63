package ixvelio.app.remove.screen.editor.addtext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that can draw an outline (stroke) round its letters: [outlineColor] (null: no
 * outline), [outlineWidth] in pixels and [outlineAlpha] as an opacity of 0..100.
 */
class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var outlineColor: Int? = null
    var outlineWidth: Float = 0f
    var outlineAlpha: Float = 100f

    private var drawingOutline = false

    override fun onDraw(canvas: Canvas) {
        val color = outlineColor
        if (color == null || outlineWidth <= 0f) {
            super.onDraw(canvas)
            return
        }
        val fillColors = textColors
        val paint = paint
        // The stroke is drawn first, in the outline colour, and the letters over it.
        drawingOutline = true
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = outlineWidth
        val alpha = (outlineAlpha.coerceIn(0f, 100f) * 2.55f).toInt()
        setTextColor((color and 0x00FFFFFF) or (alpha shl 24))
        super.onDraw(canvas)
        paint.style = Paint.Style.FILL
        setTextColor(fillColors)
        drawingOutline = false
        super.onDraw(canvas)
    }

    // Colour changes made while drawing the outline must not ask for another layout or draw.
    override fun requestLayout() {
        if (!drawingOutline) super.requestLayout()
    }

    override fun invalidate() {
        if (!drawingOutline) super.invalidate()
    }
}
