/*
 * Renders the filter list as Epoxy models: each LUTItem becomes either a divider or a filter cell.
 * A tap on a cell updates the inherited selectedItem and forwards the item, with its list index,
 * to the inherited callback.
 */
package ixvelio.app.remove.screen.editor.filter.lut

import ixvivel.ixviVelDividerView
import ixvivel.ixviVelItemView
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.network.model.LUTItemFactory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import app.async.ensureSynced as hasPremiumAccess

class IxviVelMenuEpoxyController : BaseListEpoxyController<LUTItem>() {
    override fun buildModels() {
        // The index is the position in items, dividers included, so it matches the list position
        // the menu view scrolls to.
        items.forEachIndexed { index: Int, item: LUTItem ->
            if (LUTItemFactory.isDividerItem(item)) {
                filterDividerView()
            } else {
                filterView(item, index)
            }
        }
    }

    private fun filterDividerView() {
        ixviVelDividerView {
            id("divider")
        }
    }

    private fun filterView(item: LUTItem, position: Int) {
        ixviVelItemView {
            id(item.id)
            title(item.name)
            uri(item.thumbnailUrl)
            premium(item.premium)
            canAdjust(item.canAdjust())
            itemSelected(item == this@IxviVelMenuEpoxyController.selectedItem)
            clickListener { _, _, _, _ ->
                // premium filters can only be selected with premium access
                if (!item.premium || hasPremiumAccess()) {
                    // Only allowed taps change the highlight; the callback below runs for every
                    // tap, locked premium filters included.
                    this@IxviVelMenuEpoxyController.selectedItem = item
                }
                this@IxviVelMenuEpoxyController.callback?.invoke(item, position)
            }
        }
    }
}
