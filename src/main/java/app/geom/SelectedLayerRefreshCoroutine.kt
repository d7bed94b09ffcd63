/*
 * After a short delay, finds the first selected child of the layer container and shows its object
 * menu and bounding frame again. Nothing happens when no child is selected.
 */
package app.geom

import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

suspend fun refreshSelectedLayer(previewView: EditorPreviewView) {
    delay(10L)
    val selectedView = (0 until previewView.layerContainerView.childCount)
        .asSequence()
        .map { previewView.layerContainerView.getChildAt(it) }
        .firstOrNull { it.isSelected }

    selectedView?.let {
        previewView.showObjectMenu(it)
        previewView.showBounder(it)
    }
}
