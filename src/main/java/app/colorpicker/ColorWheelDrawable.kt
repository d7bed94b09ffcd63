/*
 * Paints a circular colour wheel centred in the drawable's bounds: a sweep gradient sets the hue
 * by angle, and a white-to-transparent radial gradient drawn over it lightens the colours toward
 * the centre. Both shaders are rebuilt from the current bounds on every draw, while the two paints
 * are kept and reused.
 */
package app.colorpicker

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.BitmapDrawable

class ColorWheelDrawable(res:Resources?, bitmap:Bitmap?):BitmapDrawable(res, bitmap) {
    val sweepPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val radialPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        val x = width * 0.5f
        val y = height * 0.5f
        // Half the shorter side keeps the circle inside the bounds; for 200 by 100 bounds the
        // centre is (100, 50) and the radius 50.
        val radius = 0.5f * (if (width > height) height else width)

        val sweepGradient = SweepGradient(
            x,
            y, intArrayOf(
                0xffff0000.toInt(),
                0xffff00ff.toInt(),
                0xff0000ff.toInt(),
                0xff00ffff.toInt(),
                0xff00ff00.toInt(),
                0xffffff00.toInt(),
                0xffff0000.toInt()
            ), floatArrayOf(
                0.0f,
                0.166f,
                0.333f,
                0.499f,
                0.666f,
                0.833f,
                0.999f
            )
        )

        sweepPaint.shader = sweepGradient

        // White center fading to transparent at the rim, drawn over the hue wheel
        val radialGradient = RadialGradient(
            x,
            y,
            radius,
            0xffffffff.toInt(),
            0x00ffffff,
            Shader.TileMode.CLAMP
        )
        radialPaint.shader = radialGradient

        // The radial layer must be drawn second so its white centre lies over the hues and not
        // under them.
        canvas.drawCircle(x, y, radius, sweepPaint)
        canvas.drawCircle(x, y, radius, radialPaint)
    }
}
