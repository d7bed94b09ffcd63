/*
 * Routes a view's attach and detach events by kind. Kind 0 adds the AccessibilityHelper's
 * accessibility and touch-exploration listeners on attach and removes them on detach. Kind 1
 * disposes a PoolingContainerView on detach unless an ancestor carries the pooling-container tag
 * as true. Other kinds unregister this listener and cancel a CallbackHolder on detach. Attach does
 * nothing except for kind 0.
 */
package app.listeners

import android.view.View
import app.jobs.CallbackHolder
import ixvelio.app.remove.R

class AttachStateListener(
    val target: Any,
    val kind: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> handleAttached(view)
            else -> {}
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> handleDetached(view)
            1 -> {
                val container = target as PoolingContainerView
                // Disposal is skipped while an ancestor is marked as a pooling container.
                val hasActivePoolingParent = com.bumptech.glide.f_2.C(container).any { parent ->
                    parent is View && (parent.getTag(R.id.is_pooling_container_tag) as? Boolean ?: false)
                }
                if (!hasActivePoolingParent) {
                    container.dispose()
                }
            }
            else -> {
                // Unregistering first stops later attach or detach events of this view from
                // reaching the cancelled holder.
                view.removeOnAttachStateChangeListener(this)
                (target as CallbackHolder).cancel(null)
            }
        }
    }

    private fun handleAttached(view: View) {
        val helper = target as AccessibilityHelper
        helper.accessibilityManager.addAccessibilityStateChangeListener(helper.accessibilityStateChangeListener)
        helper.accessibilityManager.addTouchExplorationStateChangeListener(helper.touchExplorationStateChangeListener)
    }

    private fun handleDetached(view: View) {
        val helper = target as AccessibilityHelper
        // Dropping pendingCallback keeps it from running on a detached view.
        helper.view.removeCallbacks(helper.pendingCallback)
        helper.accessibilityManager.removeAccessibilityStateChangeListener(helper.accessibilityStateChangeListener)
        helper.accessibilityManager.removeTouchExplorationStateChangeListener(helper.touchExplorationStateChangeListener)
    }
}
