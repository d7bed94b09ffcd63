/*
 * Draws a bitmap stretched to fill the whole view, optionally mirrored on either axis. Setting any
 * of the three properties calls invalidate, so the next onDraw uses the new value. onSizeChanged
 * updates the bounds that set the scale.
 */
package app.editor.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

class BitmapFlipView(context: Context) : View(context, null, 0) {

  var bitmap: Bitmap? = null
    set(value) {
      field = value
      invalidate()
    }

  var isFlippedHorizontal = false
    set(value) {
      field = value
      invalidate()
    }

  var isFlippedVertical = false
    set(value) {
      field = value
      invalidate()
    }

  /**
   * Set only in onSizeChanged, so before the first layout it is empty, the scale is 0 and nothing
   * visible is drawn.
   */
  private val bounds = RectF()
  private val paint = Paint()

  public override fun onDraw(canvas: Canvas) {
    bitmap?.let { bitmap ->
      val matrix = Matrix()
      val scaleX = bounds.width() / bitmap.width
      val scaleY = bounds.height() / bitmap.height
      // A negative scale mirrors the image around the origin, and the translation to the far edge
      // brings it back into view: at width 200 a flipped x of 0 maps to 0 and then to 200.
      matrix.setScale(if (isFlippedHorizontal) -scaleX else scaleX, if (isFlippedVertical) -scaleY else scaleY)
      val translateX = if (isFlippedHorizontal) bounds.right else bounds.left
      val translateY = if (isFlippedVertical) bounds.bottom else bounds.top
      matrix.postTranslate(translateX, translateY)
      canvas.drawBitmap(bitmap, matrix, paint)
    }
  }

  override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
    super.onSizeChanged(width, height, oldWidth, oldHeight)
    bounds.set(0f, 0f, width.toFloat(), height.toFloat())
  }
}
