/*
 * Shows a row of adjustment items and tracks which one is selected, reporting the new selection
 * through the callback. Tapping the selected item again clears the selection, and the callback
 * then gets null. Assigning items or selectedItem rebuilds the models, and each model is marked
 * selected by comparing its item with selectedItem using equals.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustControl as FilterItem

class AdjustMenuEpoxyController(
    val context: Context,
    private val callback: (FilterItem?) -> Unit
) : EpoxyController() {

    var items: List<FilterItem> by RebuildOnChangeProperty<List<FilterItem>>(this, emptyList())

    var selectedItem: FilterItem? by RebuildOnChangeProperty<FilterItem?>(this, null)

    /**
     * Clearing is a toggle: passing null, or the item that is already selected, leaves
     * selectedItem null, and the callback runs after the rebuild has been requested.
     */
    private fun onItemClickListener(item: FilterItem?) {
        selectedItem = if (item == selectedItem)
            null
        else
            item
        callback.invoke(selectedItem)
    }

    override fun buildModels() {
        items.forEachIndexed { i, item ->
            val title = context.getString(item.adjustment.titleRes)
            add(
                AdjustmentItemViewModel_()
                    .id(item.toString())
                    .icon(item.adjustment.iconRes)
                    .title(title)
                    .itemSelected(selectedItem == item)
                    .clickListener(View.OnClickListener { onItemClickListener(item) })
            )
        }
    }

    fun clearCurrentSelected() {
        onItemClickListener(null)
    }
}
