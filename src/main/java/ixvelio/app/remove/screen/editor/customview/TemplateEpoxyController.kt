/*
 * Turns the list of template items into Epoxy models. It uses the white item view for the
 * "template_white" category and the regular view for every other category. Both kinds report
 * clicks through callback with the item and its list index, and mark themselves selected by
 * template id.
 */
package ixvelio.app.remove.screen.editor.customview

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem

class TemplateEpoxyController : BaseListEpoxyController<TemplateItem>() {
    override fun buildModels() {
        items.forEachIndexed { i, item ->
            val template = item.template
            if (item.categorySection == "template_white") {

                templateMenuWhiteItemView {
                    id(template.id)
                    template(template)
                    clickListener { view -> this@TemplateEpoxyController.callback?.invoke(item, i) }
                    // Matching by template id rather than by item keeps the mark on an equal
                    // template; a null selectedItem marks nothing.
                    itemSelected(template.id == this@TemplateEpoxyController.selectedItem?.template?.id)
                }
            } else {
                templateMenuItemView {
                    id(template.id)
                    template(template)
                    clickListener { view -> this@TemplateEpoxyController.callback?.invoke(item, i) }
                    itemSelected(template.id == this@TemplateEpoxyController.selectedItem?.template?.id)
                }
            }

        }
    }

    companion object {
        // The click entry points of TemplateItemClickListener: the models' click lambdas above.
        @JvmStatic
        fun onWhiteTemplateClicked(controller: TemplateEpoxyController, item: TemplateItem, position: Int, view: View?) {
            // Does the same as the click lambdas in buildModels. The view argument is ignored, and
            // nothing happens while callback is null.
            controller.callback?.invoke(item, position)
        }

        @JvmStatic
        fun onTemplateClicked(controller: TemplateEpoxyController, item: TemplateItem, position: Int, view: View?) {
            controller.callback?.invoke(item, position)
        }
    }
}
