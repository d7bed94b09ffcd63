/*
 * Builds a graphic layer from a shape at the current aspect ratio with a freshly generated view
 * id, resolves its image URI, and adds it flagged as a graphic.
 */
package app.editor.action

import android.view.View
import ql.ButtonHelpers
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun LayerEditorActivity.AddGraphicLayerTask(shape: ImageGraphicShape) {
    val layer =
        ButtonHelpers.createGraphicItem(shape, aspectRatio, View.generateViewId())
    // A blank title falls back to a fixed label.
    val layerName = layer.title.takeIf { !it.isBlank() } ?: " Graphic"
    // A null resolved URI ends the task without adding a layer.
    val layerUri = viewModel.resolveUploadUri(layer.uri) ?: return
    addLayer(
        layer.copy(
            uri = layerUri, title = layerName,
            isGraphic = true
        )
    )
}
