/*
 * Builds one ratio cell per item, using the item's name as its id, and highlights the item equal
 * to selectedItem; null highlights none. Setting items, selectedItem or callback requests a
 * rebuild each time.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class MineBexRatioEpoxyController : EpoxyController() {
    var items: List<MineBexRatioItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }

    var selectedItem: MineBexRatioItem? by Delegates.observable<MineBexRatioItem?>(null) { _, _, _ -> requestModelBuild() }

    var callback: Callback? by Delegates.observable<Callback?>(null) { _, _, _ -> requestModelBuild() }

    override fun buildModels() {
        // Cells follow the order of items, and a click with no callback set does nothing.
        items.forEach { item ->
            val model = RatioItemViewModel_()
                .id(item.name)
                .ratioItem(item)
                .itemSelected(selectedItem == item)
                .clickListener { _ ->
                    callback?.onItemClick(item)
                }
            add(model)
        }
    }

    interface Callback {
        fun onItemClick(item: MineBexRatioItem)
    }
}
