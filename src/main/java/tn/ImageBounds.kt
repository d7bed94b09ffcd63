package tn

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView

/**
 * Where this image view's drawable lies in its parent's (unzoomed) content coordinates: the drawable's
 * size through the view's image matrix, offset by the view's position and padding. [zoomMatrix], the
 * zoom of a surrounding zoom layout, maps these to the screen; the bounds themselves don't depend on it.
 */
@Suppress("UNUSED_PARAMETER")
fun ImageView.getImageBounds(zoomMatrix: Matrix): RectF {
    val drawable = drawable ?: return RectF()
    val bounds = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    imageMatrix.mapRect(bounds)
    bounds.offset(left.toFloat() + paddingLeft, top.toFloat() + paddingTop)
    return bounds
}
