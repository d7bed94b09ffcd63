package gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves, scales and turns a view by touch (EditBackgroundView's background image): one finger
 * drags it, two fingers pinch it larger or smaller and turn it by the change of the angle between
 * them. [onTransformUpdated] runs after each change, [onTouchEnd] when the last finger lifts.
 */
class MultiTouchListener(
    @Suppress("unused") context: Context,
    private val onTransformUpdated: () -> Unit,
    private val onTouchEnd: () -> Unit,
) : View.OnTouchListener {

    private var lastX = 0f
    private var lastY = 0f
    private var startDistance = 0f
    private var startAngle = 0f
    private var startScale = 1f
    private var startRotation = 0f
    private var reanchor = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                startDistance = distance(v, event)
                startAngle = angle(v, event)
                startScale = v.scaleX
                startRotation = v.rotation
            }
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount >= 2 && startDistance > 0f) {
                    val scale = startScale * distance(v, event) / startDistance
                    v.scaleX = scale
                    v.scaleY = scale
                    v.rotation = startRotation + angle(v, event) - startAngle
                } else if (event.pointerCount == 1) {
                    if (reanchor) {
                        // The finger left on the view carries on the drag from where it is.
                        lastX = event.rawX
                        lastY = event.rawY
                        reanchor = false
                    }
                    v.translationX += event.rawX - lastX
                    v.translationY += event.rawY - lastY
                    lastX = event.rawX
                    lastY = event.rawY
                }
                onTransformUpdated()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                startDistance = 0f
                reanchor = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                startDistance = 0f
                onTouchEnd()
            }
        }
        return true
    }

    /** Pointer 1's offset from pointer 0 on screen: the event's coordinates are the view's own, so map them by its matrix. */
    private fun span(v: View, event: MotionEvent): FloatArray =
        floatArrayOf(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)).also { v.matrix.mapVectors(it) }

    private fun distance(v: View, event: MotionEvent): Float =
        span(v, event).let { hypot(it[0], it[1]) }

    private fun angle(v: View, event: MotionEvent): Float =
        span(v, event).let { Math.toDegrees(atan2(it[1], it[0]).toDouble()).toFloat() }
}
