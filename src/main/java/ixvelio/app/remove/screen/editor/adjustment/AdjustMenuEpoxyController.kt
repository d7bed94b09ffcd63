/*
 * Builds the adjust menu's Epoxy models from a list of adjustment items, one row per item, and
 * tracks which one is selected. Every assignment to items, selectedItem or callbacks requests a
 * model rebuild through ModelRebuildDelegate. A row click selects that item and then notifies
 * callbacks.
 */
package ixvelio.app.remove.screen.editor.adjustment

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import util.AdjustmentUtil
import util.findItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSliderModel as AdjustItem

class AdjustMenuEpoxyController(
    val context: Context,
) : EpoxyController() {

    var items: List<AdjustItem> by ModelRebuildDelegate(this, emptyList())

    var selectedItem: AdjustItem? by ModelRebuildDelegate(this, null)

    var callbacks: Function1<AdjustItem, Unit>? by
        ModelRebuildDelegate(this, null)

    override fun buildModels() {
        items.forEach { item ->
            AdjustItemViewModel_()
                .id(item.id)
                .icon(item.iconRes)
                .title(context.getString(item.labelRes))
                .itemSelected(selectedItem?.id == item.id)
                .clickListener(View.OnClickListener { _ ->
                    val adjustItem =
                        AdjustmentUtil.findItem(item.id, items) ?: return@OnClickListener
                    // The item is looked up by id in the list that is current at click time, and
                    // if it is gone the click does nothing. Assigning it rebuilds the models so
                    // the highlight moves to this row.
                    selectedItem = adjustItem
                    callbacks?.invoke(adjustItem)
                }).also { add(it) }
        }
    }
}
