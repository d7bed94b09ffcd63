/*
 * Animation listener that acts only when an animation ends, and picks its action by type: type 0
 * removes a SnackHost's snack message view from its root view, and any other type disables the
 * controls of a RemoveBackgroundMainEditorFragment.
 */
package app.editor.ui

import android.view.animation.Animation
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class AnimationEndListener(
    val instance: Any,
    val type: Int
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        when (type) {
            0 -> {

            }

            1 -> {

            }
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (type) {
            0 -> {
                // The instance must match the type, or this cast throws ClassCastException.
                val v = (instance as SnackHost)
                v.rootView.removeView(v.snackMessageView)
            }

            else -> {
                (instance as RemoveBackgroundMainEditorFragment)
                    .setControlsEnabled(false)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        when (type) {
            0 -> {

            }

            1 -> {

            }
        }
    }
}
