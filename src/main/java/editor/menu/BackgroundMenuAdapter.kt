/*
 * Routes menu events for the background item to the owning view's callbacks, with the branch fixed
 * by the kind given at construction. Some branches flip the item's lock flag before reporting it,
 * and the fallback turns a color string into a replacement item.
 */
package editor.menu

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView

class BackgroundMenuAdapter(
    private val view: EditorMenuBackgroundView,
    private val kind: Int
) : (Any) -> Unit {
    /**
     * The value must match the kind: a View for 0 to 4, anything for 5, a String otherwise, or the
     * cast throws ClassCastException.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val target = value as View
                EditorMenuBackgroundView.stable
                view.callback?.invoke(target, view.item)
            }
            1 -> {
                val target = value as View
                EditorMenuBackgroundView.stable
                view.callback?.invoke(target, view.item)
            }
            2 -> {
                val target = value as View
                EditorMenuBackgroundView.stable
                // view.item is reassigned before the callback so the receiver sees the toggled
                // lock state.
                view.item = view.item.copy(isLocked = view.item.isLocked.not())
                view.callback?.invoke(target, view.item)
            }
            3 -> {
                val target = value as View
                EditorMenuBackgroundView.stable
                view.callback?.invoke(target, view.item)
            }
            4 -> {
                val target = value as View
                EditorMenuBackgroundView.stable
                view.item = view.item.copy(isLocked = view.item.isLocked.not())
                view.callback?.invoke(target, view.item)
            }
            5 -> {
                EditorMenuBackgroundView.stable
                view.generateBackgroundCallback?.invoke(view.item)
            }
            else -> {
                val color = value as String
                EditorMenuBackgroundView.stable
                // A color replaces any image and resets the transform, while view.item itself is
                // not updated here.
                view.replaceColorCallback?.invoke(
                    view.item.copy(
                        color = color,
                        image = null,
                        transform = LayerTransformInfo()
                    )
                )
            }
        }
    }
}
