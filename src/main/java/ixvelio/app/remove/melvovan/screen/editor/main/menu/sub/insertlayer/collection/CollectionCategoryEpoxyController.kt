/*
 * Builds one category chip per item, marks the chip whose item equals selectedItem as selected,
 * and reports clicks through callback with the item's list position.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import views.CategoryItemView_

class CollectionCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {

    private fun handleClickListener(item: ImageGraphicCategory, position: Int) {
        // A repeat click on the selected category is dropped, so callback fires only when the
        // selection changes, and it fires before selectedItem is updated.
        if (selectedItem == item) return
        callback?.invoke(item, position)
        selectedItem = item
    }

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(CategoryItemView_().apply {
                id(item.id)
                title(item.title ?: "")
                url(item.thumbnailPath)
                itemSelected(this@CollectionCategoryEpoxyController.selectedItem == item)
                clickListener { _, _, _, _ ->
                    this@CollectionCategoryEpoxyController.handleClickListener(item, index)
                }
            })
        }
    }

}
