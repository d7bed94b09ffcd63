/*
 * Slides a view in and out along one axis chosen by an AiArtPreset. Construction moves the view to
 * viewPosition's offset and hides it, waiting for layout first if needed. animateVisibility then
 * animates the translation to zero to show the view, or back to the offset before hiding it. Two
 * companion helpers map the axis onto a view property or an animator call.
 */
package app.editor.ui

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator

class ViewUtils(val view: View, val viewPosition: UpdateSaveCounterCoroutine) {

    init {
        // If the view is not laid out yet, a one-shot layout listener delays applying the offset
        // so translationFor sees the view after layout.
        if (view.isLaidOut && !view.isLayoutRequested) {
            setTranslation(view, viewPosition.axis, viewPosition.translationFor(view))
            view.visibility = View.GONE
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed first so later layout changes do not reset the translation.
                    v.removeOnLayoutChangeListener(this)
                    setTranslation(view, viewPosition.axis, viewPosition.translationFor(view))
                    view.visibility = View.GONE
                }
            })
        }
    }

    companion object {
        val interpolator = DecelerateInterpolator()
        fun setTranslation(view: View, axis: AiArtPreset, value: Float) {
            when (axis) {
                AiArtPreset.X -> {
                    view.translationX = value
                }

                AiArtPreset.Y -> {
                    view.translationY = value
                }

                AiArtPreset.Z -> {
                    view.translationZ = value
                }
            }
        }

        fun translateAnimator(
            animator: ViewPropertyAnimator,
            axis: AiArtPreset,
            value: Float
        ): ViewPropertyAnimator {
            return when (axis) {
                AiArtPreset.X -> {
                    animator.translationX(value)
                }

                AiArtPreset.Y -> {
                    animator.translationY(value)
                }

                AiArtPreset.Z -> {
                    animator.translationZ(value)
                }
            }
        }

        /**
         * Each branch is guarded by the current visibility, so a call that asks for the state the
         * view already has does nothing.
         */
        fun animateVisibility(viewUtils: ViewUtils, visible: Boolean) {
            if (visible) {
                if (viewUtils.view.visibility != View.VISIBLE) {
                    // Made visible before animating so the 200 ms slide from the offset to 0 can
                    // be seen.
                    viewUtils.view.visibility = View.VISIBLE
                    translateAnimator(
                        viewUtils.view.animate(),
                        viewUtils.viewPosition.axis,
                        0f
                    )
                        .setDuration(200)
                        .setInterpolator(interpolator)
                        .withEndAction { }
                }
            } else if (viewUtils.view.visibility == View.VISIBLE) {
                translateAnimator(
                    viewUtils.view.animate(), viewUtils.viewPosition.axis,
                    viewUtils.viewPosition.translationFor(viewUtils.view)
                )
                    .setDuration(200)
                    .setInterpolator(interpolator)
                    .withEndAction {
                        viewUtils.view.visibility = View.GONE
                    }
            }
        }
    }
}
