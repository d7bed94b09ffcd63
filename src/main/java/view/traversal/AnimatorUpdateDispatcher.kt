/*
 * Reacts to each animation frame in one of three ways chosen by kind, casting target and extra to
 * whatever types that branch expects. Kind 0 invalidates a parent view. Kind 1 passes a value
 * computed from the animation and extra to an AnimationController. Any other kind resizes an
 * EditorMenuLayout to the animated height.
 */
package view.traversal

import android.animation.ValueAnimator
import android.view.View
import androidx.compose.foundation.lazy.layout.f1_2
import animator.AnimationController
import animator.AnimationTarget
import app.util.WrapperAdapter
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout
import utils.DimensionUtils

internal class AnimatorUpdateDispatcher(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val bottomSheet = (target as WrapperAdapter).target as androidx.appcompat.app.u0_2
                (bottomSheet.f.parent as View).invalidate()
            }
            1 -> {
                val owner = target as AnimationController
                val animTarget = extra as AnimationTarget
                val scaleAt = DimensionUtils.compute(f1_2(27, animTarget, animation))
                owner.update(scaleAt)
            }
            else -> {
                val i = EditorMenuLayout.DEFAULT_STATE
                // The animated value is cast to Int, so this branch needs an animator running on
                // integer values.
                val height = animation.animatedValue as Int
                val view = target as EditorMenuLayout
                val params = view.layoutParams
                params.height = height
                (extra as EditorMenuLayout).requestLayout()
                // Reassigning the mutated params applies the new height, since assigning
                // layoutParams requests a layout of the view.
                view.layoutParams = params
            }
        }
    }
}
