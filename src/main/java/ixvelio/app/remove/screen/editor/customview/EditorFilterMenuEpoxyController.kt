/*
 * Builds one filter item model per FilterItem, with 8dp spacer models between them. Each model is
 * marked selected when its item equals selectedItem, gets a preview URI matched by the item's id,
 * and has a click handler that forwards the item to callbacks.
 */
package ixvelio.app.remove.screen.editor.customview

import android.net.Uri
import com.airbnb.epoxy.x_2
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.screen.removebg.editbackground.Space8dpModel_
import tu.FilterItem

class EditorFilterMenuEpoxyController : x_2() {
    var items: List<FilterItem> by ControllerRebuildObserver(this, 0)
    var uris: List<Pair<String, Uri>>? by ControllerRebuildObserver(this, 1, false)
    var selectedItem: FilterItem? by ControllerRebuildObserver(this, 2, false)
    var callbacks: ((FilterItem) -> Unit)? by ControllerRebuildObserver(this, 3, false)
    var showSetting: Boolean by ControllerRebuildObserver(this, 4)

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            filterView(item, index)
            // Spacers go only between items, so three items yield two spacers. Model ids come from
            // item ids, so those must be distinct.
            if (index < items.size - 1) {
                add(Space8dpModel_().id("space_${item.id}"))
            }
        }
    }

    private fun filterView(item: FilterItem, index: Int) {
        val isSelected = item == selectedItem

        add(
            FilterItemViewModel_()
                .id(item.id)
                .item(item)
                .uri(getUri(item.id))
                .itemSelected(isSelected)
                .shouldShowSetting(showSetting)
                .clickListener(
                    OnModelClickListener<FilterItemViewModel_, FilterItemView> { _, _, _, _ ->
                        onItemClick(item)
                    })
        )
    }

    /**
     * Linear scan that returns the first URI whose id matches; returns null when uris is null or
     * nothing matches.
     */
    private fun getUri(
        filterId: String
    ): Uri? {
        val uris = uris
        if (uris != null) {
            val iterator = uris.iterator()
            while (iterator.hasNext()) {
                val (id, uri) = iterator.next()
                if (id == filterId) return uri
            }
        }
        return null
    }

    private fun onItemClick(item: FilterItem) {
        // A click does nothing while callbacks is null.
        callbacks?.invoke(item)
    }
}
