/*
 * Builds one Epoxy model per category, highlighting the row whose category equals selectedItem.
 * Clicks go through handleClickListener, which drops repeats and records the new selection.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.melvovan.screen.home.list.TemplateCategoryItemViewModel_ as TemplateCategoryItemModel
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class TemplateCategoryController : BaseListEpoxyController<MelvoVanHomeTemplateCategory>() {

    private fun handleClickListener(item: MelvoVanHomeTemplateCategory, position: Int) {
        // A tap on the category that is already selected is ignored, so the callback only fires on
        // a real change.
        if (selectedItem == item) return
        // The callback runs before selectedItem is updated, so while it runs selectedItem still
        // holds the previous category.
        callback?.invoke(item, position)
        selectedItem = item
    }


    override fun buildModels() {
        items.forEachIndexed { position, category ->
            add(TemplateCategoryItemModel().apply {
                id(category.toString())
                title(category.titleName)
                itemSelected(this@TemplateCategoryController.selectedItem == category)
                clickListener(OnModelClickListener<TemplateCategoryItemModel, TemplateCategoryItemView> { _, _, _, _ ->
                    this@TemplateCategoryController.handleClickListener(category, position)
                })
            })
        }
    }

}
