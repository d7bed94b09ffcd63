package nl

import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView

/** A callback picked by [kind] for its [owner]; 14: the remove-object pad's strokes changed, redraw them. */
class ModuleTask(@JvmField val owner: Any, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> {
                val view = owner as IxveLioPadView
                view.binding.vIxveLio.setBrushActions(view.brushState.snapActions())
                view.binding.restoreDrawingView.setBrushActions(view.brushState.restoreActions())
            }
        }
    }
}
