/*
 * Builds one StockCollectionItemModel per collection, keyed by the collection id, and forwards
 * each click to the optional callback; while the callback is null, clicks do nothing.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.screen.picker.AlbumsDelegate
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem

class StockCollectionController : EpoxyController() {
    var items: List<StockCollectionItem> by AlbumsDelegate(this)

    var callback: ((StockCollectionItem) -> Unit)? = null

    override fun buildModels() {
        for (item in items) {
            val model = StockCollectionItemModel()
            model.id(item.id)
            model.item(item)
            model.clickListener { _, _, _, _ -> callback?.invoke(item) }
            // Each cell spans totalSpanCount divided by the controller's spanCount, using integer
            // division; for example, 4 and 2 give 2.
            model.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
            add(model)
        }
    }
}
