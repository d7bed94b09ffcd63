/*
 * Converts scale-detector callbacks into incremental transforms for MultiTouchListener. Each
 * onGestureScale reports, through the listener's onDrag, how much the scale factor, span angle and
 * focus point changed since the previous call. onGestureEnd stores the final focus and span vector
 * and resets the scale and angle baselines for the next gesture.
 */
package app.geom

import android.graphics.PointF
import android.view.View
import app.gesture.ScaleGestureDetector
import app.helpers.ButtonHelpers
import app.util3.Utils

class ScaleTransformListener(
    val touchListener: MultiTouchListener
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    var lastFocusX = 0f
    var lastFocusY = 0f
    var lastDistance = 0f
    var lastScale = 1f
    val lastCenter = PointF()

    override fun onGestureScale(v: View, detector: ScaleGestureDetector): Boolean {
        val transView = touchListener.view ?: return false
        val moveAmount = Transform2D()
        // The change from the previous factor is shifted to sit around 1: going from 1.2 to 1.5
        // gives 1.3, and an unchanged factor gives exactly 1.
        moveAmount.scale = detector.scaleFactor() - lastScale + 1.0f
        // Angle between the span vector saved at the last gesture end and the current one; the
        // reported rotation is how much that angle changed since the previous call.
        val distance = ButtonHelpers.angleBetween(lastCenter, detector.currentSpanVector)
        val rotate = distance - lastDistance
        moveAmount.rotation = rotate
        moveAmount.offsetX = detector.focusX - lastFocusX
        moveAmount.offsetY = detector.focusY - lastFocusY
        lastScale = detector.scaleFactor()
        lastDistance = distance
        lastFocusX = detector.focusX
        lastFocusY = detector.focusY
        touchListener.onDrag(transView, moveAmount)
        return false
    }

    override fun onGestureEnd(v: View, detector: ScaleGestureDetector): Boolean {
        lastFocusX = detector.focusX
        lastFocusY = detector.focusY
        lastCenter.set(detector.currentSpanVector)
        lastScale = 1f
        lastDistance = 0f
        return true
    }
}
