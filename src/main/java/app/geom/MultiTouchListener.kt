/*
 * Turns raw touch events on the selected layer into incremental transforms. Every event first goes
 * to a GestureDetector for taps. If a target view is set, the event then goes to a scale detector,
 * whose ScaleTransformListener reports scale, rotation and focus movement through onDrag.
 * One-finger drags are tracked by pointer id and reported as per-event offsets, and no drag
 * offsets are reported while a scale is in progress. onDown and onUp bracket each gesture, and the
 * target can be swapped at any time through view.
 */
package app.geom

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.editor.bitmap.BitmapFlipView
import app.gesture.ScaleGestureDetector

class MultiTouchListener(
    context: Context,
    view: BitmapFlipView?,
    simpleListener: GestureDetector.SimpleOnGestureListener,
    val onDown: (View) -> Unit,
    val onDrag: (View, Transform2D) -> Unit,
    val onUp: (View) -> Unit
) : View.OnTouchListener {

    /**
     * The layer being manipulated; while it is null, only the gesture detector receives events.
     */
    var view: View? = view
    var lastTouchX = 0f
    var lastTouchY = 0f
    /**
     * -1 means no pointer is tracked, so move events find no pointer index and are ignored.
     */
    var activePointerId = -1
    val scaleDetector: ScaleGestureDetector =
        ScaleGestureDetector(ScaleTransformListener(this))
    val gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(context, simpleListener)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        val currentView = view ?: return true
        scaleDetector.onTouchEvent(event, currentView)

        val action = event.action
        // Same value as actionMasked, because the mask keeps only the low bits of action.
        val actionCode = action and event.actionMasked

        when (actionCode) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                val index = event.findPointerIndex(activePointerId)
                if (index != -1) {
                    lastTouchX = event.getX(index)
                    lastTouchY = event.getY(index)
                }
                onDown(currentView)
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex != -1) {
                    val x = event.getX(pointerIndex)
                    val y = event.getY(pointerIndex)

                    if (!scaleDetector.isInProgress) {
                        // Deltas are measured from the previous event, not from where the gesture
                        // started: moving from x 100 to 130 reports offsetX 30.
                        val dX = x - lastTouchX
                        val dY = y - lastTouchY

                        val moveAmount = Transform2D()
                        moveAmount.offsetX = dX
                        moveAmount.offsetY = dY

                        onDrag(currentView, moveAmount)
                    }

                    // Updated even while scaling, so a drag that resumes after a pinch does not
                    // jump by the distance covered during it.
                    lastTouchX = x
                    lastTouchY = y
                }
            }

            MotionEvent.ACTION_UP -> {
                activePointerId = -1
                onUp(currentView)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // The pointer index sits in bits 8 to 15 of the action: action 0x0106 means
                // pointer index 1 went up.
                val pointerIndex = (action and 0xff00) shr 8
                val pointerId = event.getPointerId(pointerIndex)
                // When the tracked pointer lifts, continue tracking the other one
                if (pointerId == activePointerId) {
                    // Switches to index 1 when index 0 lifted, and to index 0 otherwise.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchX = event.getX(newPointerIndex)
                    lastTouchY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }

            // Cancel clears tracking without calling onUp.
            MotionEvent.ACTION_CANCEL -> {
                activePointerId = -1
            }
        }
        return true
    }
}
