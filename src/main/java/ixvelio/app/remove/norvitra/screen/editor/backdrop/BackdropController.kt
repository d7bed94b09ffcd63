/*
 * Shows one selectable model per backdrop item and reports each pick through callback. Once set,
 * the selection always stays on some item, and setDataAndAutoSelect picks the first item of new
 * data.
 */
package ixvelio.app.remove.norvitra.screen.editor.backdrop

import app.editor.cloth.ClothItemViewModel_ as BackdropEpoxyModel
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class BackdropController : BaseListEpoxyController<ClothItem>() {

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(BackdropEpoxyModel().apply {
                // Model ids come from item.toString(), so items need distinct strings to get
                // distinct ids.
                id(item.toString())
                item(item)
                selected(this@BackdropController.selectedItem == item)
                clickListener {
                    this@BackdropController.onItemSelected(item, index)
                }
            })
        }
    }

    private fun onItemSelected(item: ClothItem, index: Int) {
        // There is no deselect path: clicking the selected item keeps it selected and calls
        // callback again.
        selectedItem = item
        callback?.invoke(item, index)
    }

    fun setDataAndAutoSelect(items: List<ClothItem>) {
        this.items = items
        // For example, with [A, B], A becomes selected and callback gets (A, 0). An empty list
        // leaves selectedItem unchanged and never calls callback.
        val itAutoSelect = items.firstOrNull()
        if (itAutoSelect != null) {
            selectedItem = itAutoSelect
            callback?.invoke(itAutoSelect, 0)
        }
    }

}
