/*
 * Callback that shows the bounding frame and/or the object menu for a layer, depending on its two
 * flags. It clears the shared pendingTarget reference in every case.
 */
package app.geom

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import kotlin.jvm.internal.Ref

class LayerSelectionAction(
    val selectLayer: Boolean,
    val previewView: EditorPreviewView,
    val layerView: View,
     val refreshLayer: Boolean,
     val pendingTarget: Ref.ObjectRef<Any?>
) : () -> Unit {

    override fun invoke() {
        if (selectLayer) {
            previewView.showBounder(layerView)
        }
        if (refreshLayer) {
            previewView.showObjectMenu(layerView)
        }
        pendingTarget.element = null
    }
}
