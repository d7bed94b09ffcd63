package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A sliding progress bar, written from its animator listener (app.editor.ui.ProgressAnimatorListener):
 * an indicator [indicatorWidthPercent] of the width wide, at [indicatorRect], which the listener moves
 * across as [animationProgress] runs from 0 to 1.
 */
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var animationProgress = 0f
    var indicatorWidthPercent = 30
    val indicatorRect = RectF()
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(60, 120, 230) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(indicatorRect, indicatorPaint)
    }
}
