/*
 * Routes menu events for an image item to the owning view's callbacks, choosing the branch by the
 * kind fixed at construction. Nearly every kind hands the event View and the current item to the
 * shared callback. Kind 5 instead sends the item with a color string to the color callback, and
 * kind 9 and any kind outside 0 to 12 flip the item's lock flag first.
 */
package editor.menu

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView

class ImageMenuAdapter(
    private val view: EditorMenuImageView,
    private val kind: Int
) : (Any) -> Unit {
    /**
     * The value must be a String for kind 5 and a View for every other kind, or the cast throws
     * ClassCastException.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                view.callback?.invoke(target, view.item)
            }
            1 -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                view.callback?.invoke(target, view.item)
            }
            2 -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                view.callback?.invoke(target, view.item)
            }
            3 -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                view.callback?.invoke(target, view.item)
            }
            4 -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                view.callback?.invoke(target, view.item)
            }
            5 -> {
                val color = value as String
                EditorMenuImageView.stableVersion
                // The item is passed unchanged alongside the color, and view.item is not
                // reassigned here.
                view.colorCallback?.invoke(view.item, color)
            }
            6 -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                view.callback?.invoke(target, view.item)
            }
            7 -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                view.callback?.invoke(target, view.item)
            }
            8 -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                view.callback?.invoke(target, view.item)
            }
            9 -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                // Reassigning view.item before the callback keeps the stored item and the reported
                // one in step, so an unlocked item becomes locked in both.
                view.item = view.item.copy(isLocked = view.item.isLocked.not())
                view.callback?.invoke(target, view.item)
            }
            10 -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                view.callback?.invoke(target, view.item)
            }
            11 -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                view.callback?.invoke(target, view.item)
            }
            12 -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                view.callback?.invoke(target, view.item)
            }
            else -> {
                val target = value as View
                EditorMenuImageView.stableVersion
                // Same lock toggle as kind 9, reached by every kind outside 0 to 12, negatives
                // included.
                view.item = view.item.copy(isLocked = view.item.isLocked.not())
                view.callback?.invoke(target, view.item)
            }
        }
    }
}
