/*
 * Waits briefly, then looks up the layer with the given id in the preview's layer container. If it
 * is found, it is marked selected, made the touch target, and shown with its object menu and
 * bounding frame. An id that is not found does nothing.
 */
package app.geom

import android.view.View
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

suspend fun selectLayerById(previewView: EditorPreviewView, layerId: Int) {
    delay(20L)

    val layerView = previewView.layerContainerView.findViewById<View>(layerId)

    if (layerView == null) return

    layerView.isSelected = true
    previewView.multiTouchListener.view = layerView
    previewView.showObjectMenu(layerView)
    previewView.showBounder(layerView)
}
