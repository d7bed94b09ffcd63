/*
 * Builds one category tile per item and highlights the tile equal to selectedItem; tapping another
 * category calls callback with its index and then makes that category selected.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import views.CategoryItemView_ as GraphicCategoryItemModel

class GraphicCategoryEpoxyController :
    BaseListEpoxyController<ImageGraphicCategory>() {

    private fun handleClickListener(model: ImageGraphicCategory, position: Int) {
        // Tapping the category that is already selected does nothing, so callback fires only when
        // the selection changes.
        if (selectedItem == model) {
            return
        }
        callback?.invoke(model, position)
        // callback runs before this assignment, so a callback that reads selectedItem still sees
        // the previously selected category.
        selectedItem = model
    }

    override fun buildModels() {
        items.forEachIndexed { index, imageGraphicCategory ->
            GraphicCategoryItemModel().apply {
                id(imageGraphicCategory.id)
                // A null title is shown as an empty string.
                title(imageGraphicCategory.title.orEmpty())
                url(imageGraphicCategory.thumbnailPath)
                itemSelected(this@GraphicCategoryEpoxyController.selectedItem == imageGraphicCategory)
                clickListener { _, _, _, _ ->
                    this@GraphicCategoryEpoxyController.handleClickListener(imageGraphicCategory, index)
                }
            }.let(this::add)
        }
    }
}
