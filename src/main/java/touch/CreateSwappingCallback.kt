package touch

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyTouchHelper
import editor.menu.EditorMenuItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuItemImageViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuItemTextViewModel

/**
 * Drag callbacks of the layer menu: each move is handed to the controller with the moved layer,
 * and [onReleased] runs when the dragged row is let go.
 */
class CreateSwappingCallback(
    private val controller: EditorMainMenuEpoxyController,
    private val onReleased: () -> Unit,
) : EpoxyTouchHelper.DragCallbacks<EpoxyModel<*>>() {

    override fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: EpoxyModel<*>, itemView: View) {
        controller.onModelMoved(fromPosition, toPosition, layerOf(modelBeingMoved))
    }

    override fun onDragReleased(model: EpoxyModel<*>, itemView: View) {
        onReleased()
    }

    companion object {
        /** The layer a layer-menu row model shows; null for the background row or other models. */
        @JvmStatic
        fun layerOf(model: EpoxyModel<*>): EditorMenuItem? = when (model) {
            is EditorMainMenuItemImageViewModel -> model.item
            is EditorMainMenuItemTextViewModel -> model.item
            else -> null
        }
    }
}
