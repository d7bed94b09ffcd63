/*
 * Replaces a layer's image with a stock photo while keeping its layer id and transform, then
 * applies the change against the old item.
 */
package app.editor.action

import ql.ButtonHelpers
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

suspend fun LayerEditorActivity.ReplaceStockPhotoLayerTask(
    photo: StockPhotoItem, item: EditorMenuImageItem
) {
    // A null layer here, or a null resolved URI, ends the task with the old layer unchanged.
    val layer =
        ButtonHelpers.createStockPhotoItem(photo, aspectRatio, item.layerId) ?: return
    val layerUri = viewModel.resolveUploadUri(layer.uri) ?: return
    // isGraphic is set false, so a former graphic layer becomes a photo layer, and auto-light is
    // cleared.
    applyLayerChange(
        item, item.copy(
            uri = layerUri, title = layer.title.takeIf { !it.isBlank() } ?: "Unsplash",
            transformInfo = item.transformInfo,
            wasReplaced = true, isGraphic = false, isAutoLightOn = false, autoLightUri = null
        ), true
    )
}
