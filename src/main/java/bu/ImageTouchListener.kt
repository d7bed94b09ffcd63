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
                startDistance = distance(event)
                startAngle = angle(event)
                startScale = v.scaleX
                startRotation = v.rotation
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount >= 2) {
                if (startDistance > 0f) {
                    val scale = startScale * distance(event) / startDistance
                    v.scaleX = scale
                    v.scaleY = scale
                }
                v.rotation = startRotation + angle(event) - startAngle
            } else {
                v.translationX += event.rawX - lastX
                v.translationY += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left on the view goes on dragging from where it is now
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining) + (event.rawX - event.getX(event.actionIndex))
                lastY = event.getY(remaining) + (event.rawY - event.getY(event.actionIndex))
            }
        }
        return true
    }

    private fun distance(event: MotionEvent): Float =
        hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

    private fun angle(event: MotionEvent): Float =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
}
