/*
 * Selects a layer and opens the submenu for its type. When animated it first waits 150 ms, then
 * reads the layer's transform. It copies the layer with that transform, moves the preview
 * selection to it, and passes the copy to the background, image or text submenu, scrolled to the
 * top. If there is no transform or no actionable layer, it returns before touching the selection;
 * other layer types get selected with no menu shown.
 */
package app.editor.action

import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import layermenu.copyLayer

suspend fun SelectLayerCoroutine(
    animate: Boolean,
    activity: LayerEditorActivity,
    layerId: Int
) {
    if (animate) {
        // A suspending delay, so the main thread stays free while waiting.
        delay(150L)
    }
    val info =
        activity.transformOf(layerId)
            ?: return
    activity.getActionableLayer(layerId)
        ?.copyLayer(
            transform = info
        )
        ?.let { item ->
            activity.previewView().clearSelection()
            activity.previewView()
                .selectObjectById(layerId)
            when (item) {
                is EditorMenuBackgroundItem -> {
                    activity.showMenu(background = true)
                    activity.binding.backgroundSubMenu.setItem(item)
                    // `scrollView` may be null; when present it is reset so the submenu opens at
                    // its start.
                    activity.binding.backgroundSubMenu.scrollView?.scrollTo(0, 0)
                }

                is EditorMenuImageItem -> {
                    activity.showMenu(image = true)
                    activity.binding.imageSubMenu.setItem(item)
                    activity.binding.imageSubMenu.scrollView?.scrollTo(0, 0)
                }

                is EditorMenuTextItem -> {
                    activity.showMenu(text = true)
                    activity.binding.textSubMenu.setItem(item)
                    activity.binding.textSubMenu.scrollView?.scrollTo(0, 0)
                }
            }
        }
}
