package bu

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves, pinch-scales and turns the touched view: one finger drags it, two fingers scale it by the
 * change of their distance and turn it by the change of their angle. Every event also goes to
 * [gestureListener] through a GestureDetector.
 */
class ImageTouchListener(
    context: Context,
    gestureListener: GestureDetector.OnGestureListener
) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, gestureListener)
    private var lastX = 0f
    private var lastY = 0f
    private var startDistance = 0f
    private var startAngle = 0f
    private var startScale = 1f
    private var startRotation = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                startDistance = distance(v, event)
                startAngle = angle(v, event)
                startScale = v.scaleY
                startRotation = v.rotation
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount >= 2) {
                if (startDistance > 0f) {
                    val scale = startScale * distance(v, event) / startDistance
                    v.scaleX = if (v.scaleX < 0f) -scale else scale
                    v.scaleY = scale
                }
                v.rotation = startRotation + angle(v, event) - startAngle
            } else {
                v.translationX += event.rawX - lastX
                v.translationY += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left on the view goes on dragging from where it is now (rawX is pointer 0's)
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.rawX + remaining * span(v, event)[0]
                lastY = event.rawY + remaining * span(v, event)[1]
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
        span(v, event).let { Math.toDegrees(atan2(it[1].toDouble(), it[0].toDouble())).toFloat() }
}
