/*
 * Builds one Epoxy tab model for each entry in items, with each tab taking a third of the row.
 * Setting items, callback or selectedItem requests a model rebuild. A tab click therefore sets
 * selectedItem, which redraws the highlight. It then invokes callback with the clicked item and
 * its adapter position.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class TabEpoxyController : EpoxyController() {
    var items: List<TabItem> by Delegates.observable<List<TabItem>>(emptyList()) { _, _, _ -> requestModelBuild() }
    var callback: ((TabItem, Int) -> Unit)? by Delegates.observable<((TabItem, Int) -> Unit)?>(null) { _, _, _ -> requestModelBuild() }
    var selectedItem: TabItem? by Delegates.observable<TabItem?>(null) { _, _, _ -> requestModelBuild() }


    /**
     * The selection is matched by equality. If selectedItem is null or not in items, no tab is
     * highlighted.
     */
    override fun buildModels() {
        items.forEach { item ->
            add(
                TabItemViewModel_()
                    .id(item.toString())
                    .item(item)
                    .itemSelected(selectedItem == item)
                    .clickListener { model, tabView, view, position ->
                        onTabClicked(item, model, tabView, view, position)
                    }
                    // Each tab takes a third of the row.
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / 3 }
            )
        }
    }

    private fun onTabClicked(item: TabItem,
                             model: TabItemViewModel_,
                             tabView: TabItemView,
                             view: View,
                             position: Int)
    {
        // This assignment triggers requestModelBuild through the observable delegate, before
        // callback runs.
        selectedItem = item
        callback?.invoke(item, position)
    }
}
