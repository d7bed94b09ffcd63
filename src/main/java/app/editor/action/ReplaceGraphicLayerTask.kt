/*
 * Swaps a graphic layer's image for a new shape while keeping the item's layer id and transform,
 * then applies the change against the old item.
 */
package app.editor.action

import ql.ButtonHelpers
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

suspend fun LayerEditorActivity.ReplaceGraphicLayerTask(
    shape: ImageGraphicShape, item: EditorMenuImageItem
) {
    // The existing item.layerId is reused, so the new graphic is tied to the same layer rather
    // than a new one.
    val layer = ButtonHelpers.createGraphicItem(shape, aspectRatio, item.layerId)
    val layerUri = viewModel.resolveUploadUri(layer.uri) ?: return
    // A null URI above returns before any change. The copy marks the layer as replaced and graphic
    // and clears its auto-light state.
    applyLayerChange(
        item, item.copy(
            uri = layerUri, title = layer.title.takeIf { !it.isBlank() } ?: "Graphic",
            transformInfo = item.transformInfo,
            wasReplaced = true, isGraphic = true, isAutoLightOn = false, autoLightUri = null
        ), true
    )
}
