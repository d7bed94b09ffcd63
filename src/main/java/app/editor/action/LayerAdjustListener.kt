package app.editor.action

import app.editor.menu.LayerAction
import editor.menu.EditorMenuItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentCallback
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust

/**
 * The layer editor's adjust sub menu listener, written from its caller: a slider move shows the
 * adjustments on the layer, an applied set is kept as a layer change in the history.
 */
class LayerAdjustListener(private val activity: LayerEditorActivity) : AdjustmentCallback {

    override fun onAdjustChanged(item: EditorMenuItem, adjusts: List<LayerAdjust>) {
        activity.updateLayer(item.layerId, filters = adjusts)
    }

    override fun onAdjustApplied(item: EditorMenuItem, adjusts: List<LayerAdjust>) {
        activity.updateLayer(item.layerId, filters = adjusts, action = LayerAction.UPDATE)
    }
}
