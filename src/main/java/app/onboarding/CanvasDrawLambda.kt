/*
 * Draws an image bitmap scaled from its source size to a destination size, centered in the canvas
 * by a temporary translation.
 */
package app.onboarding

import ea.c_2 as Transform
import p1.g_2 as ImageBitmapHolder
import r1.d_2 as DrawScope

public class CanvasDrawLambda(
  private val dstHeight: Int,
  private val dstWidth: Int,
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
    // Half the spare space on each axis centers the image: a 1000-wide canvas and an 800-wide
    // destination give translateX 100, and a smaller canvas gives a negative shift.
    val translateY = (-dstHeight + canvasHeight) / 2f
    val translateX = (-dstWidth + canvasWidth) / 2f
    (`$this$Canvas`.m0().b as Transform).q(translateX, translateY)
    // The finally block undoes the translation even if drawing throws, so later draws in this
    // scope are not shifted.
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
    } finally {
      (`$this$Canvas`.m0().b as Transform).q(-translateX, -translateY)
    }
  }
}
