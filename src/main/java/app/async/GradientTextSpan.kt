package app.async

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Paints text with a left-to-right gradient from [startColor] to [endColor] over [width] pixels
 * ([lineHeight] is the height of one line). Written from its callers (the settings premium title).
 */
class GradientTextSpan(
    private val startColor: Int,
    private val endColor: Int,
    private val width: Int,
    private val lineHeight: Int,
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint) {
        paint.shader = LinearGradient(
            0f, 0f, width.toFloat(), lineHeight.toFloat(),
            startColor, endColor, Shader.TileMode.CLAMP
        )
    }
}
