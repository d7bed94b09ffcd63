package app.gesture

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * Follows the first two pointers on a view as a pinch: the vector between them, its length against
 * the length at the last consumed step (the scale factor) and their midpoint (the focus).
 */
class ScaleGestureDetector(private val listener: SimpleOnScaleGestureListener) {

    /** A pinch is under way (two pointers are down). */
    var isInProgress = false
        private set

    /** Midpoint of the two pointers, in the view's coordinates. */
    var focusX = 0f
        private set
    var focusY = 0f
        private set

    /** The vector from the first pointer to the second. */
    val currentSpanVector = PointF()

    private val previousSpanVector = PointF()

    /** The span now over the span at the start of the pinch or at the last step the listener consumed. */
    fun scaleFactor(): Float {
        val previous = hypot(previousSpanVector.x, previousSpanVector.y)
        if (previous == 0f) return 1f
        return hypot(currentSpanVector.x, currentSpanVector.y) / previous
    }

    fun onTouchEvent(event: MotionEvent, view: View): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount >= 2 && !isInProgress) {
                update(event)
                previousSpanVector.set(currentSpanVector)
                isInProgress = true
                // the listener measures each step from the pinch's start, which its end call also sets
                listener.onGestureEnd(view, this)
            }

            MotionEvent.ACTION_MOVE -> if (isInProgress && event.pointerCount >= 2) {
                update(event)
                if (listener.onGestureScale(view, this)) {
                    previousSpanVector.set(currentSpanVector)
                }
            }

            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isInProgress) {
                isInProgress = false
                listener.onGestureEnd(view, this)
            }
        }
        return true
    }

    private fun update(event: MotionEvent) {
        val x0 = event.getX(0)
        val y0 = event.getY(0)
        val x1 = event.getX(1)
        val y1 = event.getY(1)
        currentSpanVector.set(x1 - x0, y1 - y0)
        focusX = (x0 + x1) / 2
        focusY = (y0 + y1) / 2
    }

    /** Receives the steps of a pinch; returning true from [onGestureScale] consumes the step. */
    open class SimpleOnScaleGestureListener {
        open fun onGestureScale(v: View, detector: ScaleGestureDetector): Boolean = false

        open fun onGestureEnd(v: View, detector: ScaleGestureDetector): Boolean = true
    }
}
