/*
 * Turns a drag on a view into throttled position deltas for one Edge, calling onDown and onUp
 * around the drag.
 */
package app.editor.bitmap

import android.view.MotionEvent
import android.view.View

class EdgeTouchListener(
    private val edge: Edge,
    private val onMove: (Edge, Float, Float) -> Unit,
    private val onDown: () -> Unit,
    private val onUp: () -> Unit
): View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f
    private var lastMoveTime = 0L
    // Minimum interval between move callbacks, in milliseconds
    private val moveThrottle = 32L

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates keep deltas steady even if the touched view itself moves.
                lastX = event.rawX
                lastY = event.rawY
                onDown()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                val now = System.currentTimeMillis()

                // A move counts only after more than 32 ms; lastX and lastY update only then, so
                // skipped motion adds into the next delta. Example: after a report at 100 ms, an
                // event at 120 is dropped and one at 133 carries both.
                if (now - lastMoveTime > moveThrottle) {
                    lastMoveTime = now
                    onMove(edge, dx, dy)
                    lastX = event.rawX
                    lastY = event.rawY
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onUp()
            }
        }
        // Consuming every event keeps the later MOVE and UP events coming here.
        return true
    }
}
