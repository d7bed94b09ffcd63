package gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves, turns and resizes a sticker view: a drag on the sticker moves it, a drag on the rotate
 * handle turns it about its centre, a drag on the resize handle scales it by the change of the
 * finger's distance from the centre. [onTouched] runs when a finger first lands on any of them;
 * its view is the sticker the handles act on. [onTransformed] (when given) gets the dragged view
 * after each move (the handles turn and resize the sticker as a whole), and [onReleased] runs when
 * the finger lifts (SnapLayerImageView passes both).
 */
class StickerTouchListener(
    context: Context,
    private val onTouched: LayoutCallback,
    rotateHandle: View?,
    resizeHandle: View?,
    private val onReleased: (() -> Any?)? = null,
    private val onTransformed: ((View) -> Any?)? = null,
) : View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    private var startAngle = 0f
    private var startRotation = 0f
    private var startDistance = 0f
    private var startScale = 1f

    init {
        rotateHandle?.setOnTouchListener(HandleListener(rotate = true))
        resizeHandle?.setOnTouchListener(HandleListener(rotate = false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                onTouched()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                if (hypot(dx, dy) >= touchSlop) {
                    v.translationX += dx
                    v.translationY += dy
                    lastX = event.rawX
                    lastY = event.rawY
                    onTransformed?.invoke(v)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onReleased?.invoke()
        }
        return true
    }

    /** A handle's drag acts on the sticker that holds the handle. */
    private inner class HandleListener(private val rotate: Boolean) : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(handle: View, event: MotionEvent): Boolean {
            val sticker = onTouched.view
            val location = IntArray(2)
            val parent = sticker.parent as View
            parent.getLocationOnScreen(location)
            // The sticker's centre on screen, from its untransformed position plus its translation.
            val centreX = location[0] + sticker.left - parent.scrollX + sticker.translationX + sticker.width / 2f
            val centreY = location[1] + sticker.top - parent.scrollY + sticker.translationY + sticker.height / 2f
            val dx = event.rawX - centreX
            val dy = event.rawY - centreY
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    onTouched()
                    startAngle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
                    startRotation = sticker.rotation
                    startDistance = hypot(dx, dy)
                    startScale = sticker.scaleX
                }
                MotionEvent.ACTION_MOVE -> {
                    if (rotate) {
                        val angle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
                        sticker.rotation = startRotation + angle - startAngle
                    } else if (startDistance > 0f) {
                        val scale = (startScale * hypot(dx, dy) / startDistance).coerceIn(MIN_SCALE, MAX_SCALE)
                        sticker.scaleX = if (sticker.scaleX < 0f) -scale else scale
                        sticker.scaleY = scale
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onReleased?.invoke()
            }
            return true
        }
    }

    companion object {
        private const val MIN_SCALE = 0.2f
        private const val MAX_SCALE = 10f
    }
}
