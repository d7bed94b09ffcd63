/*
 * Draws the painter centered in the canvas, then issues a second draw placed by the divider
 * position derived from the offset. Both draws run under one temporary translation, which the
 * finally block undoes.
 */
package app.onboarding

import ea.c_2 as Transform
import jg.f1_2
import p1.g_2 as ImageBitmapHolder
import p1.x_2 as ColorCompanion
import r1.d_2 as DrawScope
import r1.g_2 as FillStyle

public class CanvasDrawWithOffsetLambda(
  private val dstWidth: Int,
  private val offset: Long,
  private val dstHeight: Int,
  private val painter: ImageBitmapHolder,
  private val srcWidth: Int,
  private val srcHeight: Int,
  private val alpha: Float,
  private val colorFilter: p1.o_2,
  private val filterQuality: Int,
) : (DrawScope) -> Unit {
  override fun invoke(`$this$Canvas`: DrawScope) {
    val canvasWidth = o1.f_2.d(`$this$Canvas`.h())
    val canvasHeight = o1.f_2.b(`$this$Canvas`.h())
    // Divider position, with the offset clamped to the canvas width
    val offsetX = (dstWidth - canvasWidth) / 2f + f1_2.i(o1.c_2.d(offset), 0f, canvasWidth).toInt()
    val offsetY = (-dstHeight + canvasHeight) / 2f
    val translateX = (-dstWidth + canvasWidth) / 2f
    (`$this$Canvas`.m0().b as Transform).q(translateX, offsetY)
    val dividerX = offsetX.toInt()
    try {
      DrawScope.n0(
        `$this$Canvas`,
        painter,
        0L,
        com.bumptech.glide.d_2.b(srcWidth, srcHeight),
        com.bumptech.glide.d_2.b(dstWidth, dstHeight),
        alpha,
        colorFilter,
        filterQuality,
        330,
      )
      // Issued after the image draw so it is painted over it; its size argument pairs dividerX
      // with dstHeight.
      `$this$Canvas`.U(
        ColorCompanion.g,
        0L,
        com.facebook.appevents.n_2.a(dividerX.toFloat(), dstHeight.toFloat()),
        1.0f,
        FillStyle.a,
        null,
        0,
      )
    } finally {
      (`$this$Canvas`.m0().b as Transform).q(-translateX, -offsetY)
    }
  }
}
