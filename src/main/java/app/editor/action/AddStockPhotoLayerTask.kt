/*
 * Builds a stock photo layer with a freshly generated view id, resolves its URI and adds it, using
 * a fixed title when the photo's title is blank.
 */
package app.editor.action

import android.view.View
import ql.ButtonHelpers
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun LayerEditorActivity.AddStockPhotoLayerTask(photo: StockPhotoItem) {
    val layer =
        ButtonHelpers.createStockPhotoItem(photo, aspectRatio, View.generateViewId()) ?: return
    val layerName = layer.title.takeIf { !it.isBlank() } ?: "Unsplash"
    val layerUri = viewModel.resolveUploadUri(layer.uri) ?: return
    addLayer(
        layer.copy(
            uri = layerUri, title = layerName
        )
    )
}
