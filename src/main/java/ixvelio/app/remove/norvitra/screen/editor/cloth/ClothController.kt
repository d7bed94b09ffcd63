/*
 * Lists clothes behind a leading "none" entry. Each click updates selectedItem and forwards the
 * clicked item and its index to callback. A null selectedItem means no cloth, and the none entry
 * is shown as selected in that case.
 */
package ixvelio.app.remove.norvitra.screen.editor.cloth

import android.view.View
import app.editor.cloth.ClothItemViewModel_ as ClothItemViewModel
import app.editor.cloth.NoneClothItemViewModel_ as NoneItemViewModel
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class ClothController : BaseListEpoxyController<ClothItem>() {

    override fun buildModels() {
        add(NoneItemViewModel().apply {
            id("none_item")
            // Highlighted whenever selectedItem is null, which includes the state before any
            // click.
            itemSelected(this@ClothController.selectedItem == null)
            clickListener(View.OnClickListener {
                this@ClothController.onItemSelected(ClothItem.EMPTY, -1)
            })
        })
        // index counts only real items, so the item at index 0 is the second model, after the none
        // entry.
        items.forEachIndexed { index, item ->
            add(ClothItemViewModel().apply {
                id(item.toString())
                item(item)
                itemSelected(this@ClothController.selectedItem == item)
                clickListener(View.OnClickListener {
                    this@ClothController.onItemSelected(item, index)
                })
            })
        }
    }

    // Selecting the already selected item clears the selection
    private fun onItemSelected(item: ClothItem, index: Int) {
        // For example, with A selected, clicking A sets null but still calls callback(A, i).
        // Clicking none sets null and calls callback(ClothItem.EMPTY, -1). The callback arguments
        // therefore do not show whether the selection was cleared.
        selectedItem = if (item == selectedItem || item == ClothItem.EMPTY) null else item
        callback?.invoke(item, index)
    }
}
