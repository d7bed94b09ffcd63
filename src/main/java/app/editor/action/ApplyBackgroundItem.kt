package app.editor.action

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem

class ApplyBackgroundItem(
    private val activity: LayerEditorActivity,
    private val item: EditorMenuBackgroundItem
) {
    operator fun invoke() {
        // The preview's background transform is passed through normalizeLayer, so the current
        // placement carries over and only the item changes.
        val previewInfo = activity.previewView().getBackgroundTransformInfo()
        activity.applyLayerChange(
            activity.layerController().backgroundItem.copy(
                transformInfo = activity.normalizeLayer(previewInfo)
            ),
            item,
            false,
            false
        )
    }
}
