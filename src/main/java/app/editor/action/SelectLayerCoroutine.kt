package app.editor.action

import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import editor.menu.copyWith

suspend fun SelectLayerCoroutine(
    animate: Boolean,
    activity: LayerEditorActivity,
    layerId: Int
) {
    if (animate) {
        delay(150L)
    }
    val info =
        activity.getLayerTransformInfo(layerId)
            ?: return
    activity.findLayerById(layerId)
        ?.copyWith(
            newTransformInfo = info
        )
        ?.let { item ->
            activity.preview.clearSelection()
            activity.preview
                .selectObjectById(layerId)
            when (item) {
                is EditorMenuBackgroundItem -> {
                    activity.updateMenuVisibility(layer = true)
                    activity.binding.backgroundMenu.setItem(item)
                    activity.binding.backgroundMenu.scrollView?.scrollTo(0, 0)
                }

                is EditorMenuImageItem -> {
                    activity.updateMenuVisibility(image = true)
                    activity.binding.imageMenu.setItem(item)
                    activity.binding.imageMenu.scrollView?.scrollTo(0, 0)
                }

                is EditorMenuTextItem -> {
                    activity.updateMenuVisibility(text = true)
                    activity.binding.textMenu.setItem(item)
                    activity.binding.textMenu.scrollView?.scrollTo(0, 0)
                }
            }
        }
}
