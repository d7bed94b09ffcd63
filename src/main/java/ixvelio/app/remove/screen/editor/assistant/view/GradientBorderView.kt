/*
 * Strokes a rounded-rectangle outline with a horizontal three-colour gradient over a transparent
 * background. onSizeChanged rebuilds the inset rectangle and the shader for the new size, and
 * onDraw only strokes them, so nothing is drawn before the first size change.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import media.DataStoreProvider

class GradientBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val gradientColors = intArrayOf(
        Color.parseColor("#13A2D1"), // Start color
        Color.parseColor("#377AFB"), // Middle color
        Color.parseColor("#AF0FC9")  // End color
    )

    private val borderWidth = DataStoreProvider.dpToPx(2f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    var cornerRadius: Float = DataStoreProvider.dpToPx(6f).toFloat()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is reduced by half the stroke so the stroke's outer edge follows
        // cornerRadius; with a 4 px border and a 12 px radius the path uses 10 px. Since
        // borderWidth is an Int, the halving is integer division.
        canvas.drawRoundRect(
            rect,
            cornerRadius - borderWidth / 2,
            cornerRadius - borderWidth / 2,
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The stroke is centred on the path, so insetting by half its width keeps it fully inside
        // the view; a 100×40 view with a 4 px border gets the rect 2,2 to 98,38.
        rect.set(
            borderWidth.toFloat() / 2,
            borderWidth.toFloat() / 2,
            w.toFloat() - borderWidth.toFloat() / 2,
            h.toFloat() - borderWidth.toFloat() / 2
        )

        // The gradient runs left to right across the full width, and CLAMP holds the end colours
        // outside it.
        val gradient = LinearGradient(
            0f, 0f, w.toFloat(), 0f, gradientColors, null, Shader.TileMode.CLAMP
        )

        paint.apply {
            shader = gradient
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
        }
    }
}
