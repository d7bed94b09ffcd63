/*
 * Lets the user resize the editor menu by dragging vertically. The view rewrites its own
 * layoutParams height between collapsedHeight and seven twelfths of the screen height, then snaps
 * to one of those heights on release with an animation. Dragging only works while interceptEnabled
 * is true and the gesture starts near the top of the view. callback receives the old and new
 * height before each live resize and before each snap.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import dimens.toPx
import kotlin.math.abs
import ixvelio.app.remove.R

class EditorMenuLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    var collapsedHeight = context.resources
        .getDimensionPixelSize(R.dimen.melvovan_editor_main_menu_height)

    /**
     * Uses integer arithmetic on the whole display's pixel height, so a 2400 px screen gives 1200
     * here and 1400 for expandedHeight.
     */
    val halfHeight =
        Resources.getSystem().displayMetrics.heightPixels * 6 / 12
    private val expandedHeight =
        Resources.getSystem().displayMetrics.heightPixels * 7 / 12
    var targetHeight = halfHeight

    var interceptEnabled = false
    var callback: ((fromHeight: Int, toHeight: Int) -> Unit)? = null

    private var touchStartY = 0f
    private var startedAtTop = false
    private var dragStarted = false

    fun animateToHeight(targetHeight: Int) {
        ValueAnimator.ofInt(height, targetHeight).apply {
            addUpdateListener { valueAnimator ->
                val lp = layoutParams
                lp.height = valueAnimator.animatedValue as Int
                setLayoutParams(lp)
            }
            // The duration is one millisecond per pixel of travel, so 1200 to 1400 takes 200 ms.
            // height is still the starting value here because the animator has not run yet.
            duration = abs(targetHeight - height).toLong()
            start()
        }
    }

    /**
     * dragY is touchStartY minus the current y, so a positive value means the finger moved up and
     * the menu grows. Growth is refused at expandedHeight and shrinking at collapsedHeight.
     */
    private fun canDrag(dragY: Float): Boolean {
        if (!startedAtTop || !dragStarted) return false
        if (dragY == 0f) return false
        if (dragY > 0f && height >= expandedHeight) return false
        if (dragY < 0f && height <= collapsedHeight) return false

        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!interceptEnabled) return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.y
                // ev.y is measured from the top of this layout, so only touches in the top
                // 80f.toPx() band can start a resize.
                startedAtTop = ev.y <= 80f.toPx()
                dragStarted = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dragY = touchStartY - ev.y
                if (!dragStarted) {
                    // The 29 px threshold is not density-scaled. Once passed, dragStarted stays
                    // true until the next ACTION_DOWN.
                    dragStarted = abs(dragY) > 29f
                }
                if (canDrag(dragY)) {
                    // The new height is clamped between collapsed and expanded. At height 1300
                    // with dragY 150 it is min(1400, 1450), which gives 1400.
                    val clampHeight = Math.max(
                        Math.min(expandedHeight, height + dragY.toInt()),
                        collapsedHeight
                    )
                    callback?.invoke(height, clampHeight)
                    val lp = layoutParams
                    lp.height = clampHeight
                    layoutParams = lp
                }
            }

            MotionEvent.ACTION_UP -> {
                val dragY = touchStartY - ev.y
                // on release, settle at the expanded or the collapsed height
                if (canDrag(dragY)) {
                    // Large moves (more than 8 px) decide the direction outright. Small moves
                    // settle by side of halfHeight. With half 1200: dragY 5 at 1250 expands, dragY
                    // 5 at 1100 collapses, and dragY -5 at 1300 expands.
                    var toHeight = when {
                        dragY > 8 -> expandedHeight
                        dragY > 0 && height >= halfHeight -> expandedHeight
                        dragY > 0 -> collapsedHeight

                        dragY < -8 -> collapsedHeight
                        dragY < 0 && height <= halfHeight -> collapsedHeight
                        else -> expandedHeight
                    }
                    if (toHeight != height) {
                        callback?.invoke(height, toHeight)
                        animateToHeight(toHeight)
                        // Returning true intercepts the release, so the child that had the gesture
                        // gets ACTION_CANCEL instead of a click.
                        return true
                    }
                }
                return false
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
