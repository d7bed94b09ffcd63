/*
 * Builds one StockPhotoItemModel per photo, keyed by photo id, and forwards clicks to the optional
 * callback. Each cell spans totalSpanCount divided by the controller's spanCount; for example, 6
 * and 3 give 2.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.screen.picker.AlbumsDelegate
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

class StockPhotoController : EpoxyController() {
    var callback: ((StockPhotoItem) -> Unit)? = null

    var items: List<StockPhotoItem> by AlbumsDelegate(this)

    override fun buildModels() {
        for (item in items) {
            val model = StockPhotoItemModel()
            model.id(item.id)
            model.item(item)
            model.clickListener { _, _, _, _ -> callback?.invoke(item) }
            model.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
            add(model)
        }
    }
}
