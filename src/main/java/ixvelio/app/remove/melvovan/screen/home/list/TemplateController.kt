/*
 * Builds the template grid from TemplateItem entries, choosing the white row model when an item's
 * section is template_white and the standard model otherwise. Every row takes one span. Clicks
 * from the rows and from the static entry points all reach handleClickListener, which forwards the
 * item and index to the base callback.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.view.View
import ixvelio.app.remove.screen.picker.AlbumsDelegate
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListWhiteItemViewModel_ as TemplateListWhiteItemViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class TemplateController : BaseListEpoxyController<TemplateItem>() {

    var loadMoreCallback: (() -> Unit)? by AlbumsDelegate(this)


    private fun handleClickListener(item: TemplateItem, position: Int) {
        callback?.invoke(item, position)
    }

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            if (item.categorySection.equals("template_white")) {
                add(TemplateListWhiteItemViewModel().apply {
                    // The id comes from the whole item's string form, which includes category and
                    // section, so the same template in two sections gets distinct ids.
                    id(item.toString())
                    item(item.template)
                    clickListener(View.OnClickListener { this@TemplateController.handleClickListener(item, index) })
                    // Each item takes a single span
                    spanSizeOverride { _, _, _ -> 1 }
                })
            } else {
                add(TemplateListItemModel().apply {
                    id(item.toString())
                    template(item.template)
                    gridCol("")
                    // Only the last item triggers loading of the next page
                    if (index == items.size - 1) {
                        loadMoreCallback(loadMoreCallback)
                    }
                    clickListener(View.OnClickListener { handleClickListener(item, index) })
                    spanSizeOverride { _, _, _ -> 1 }
                })
            }

        }
    }


    companion object {
        // The click entry points of TemplateClickListener (grid and list rows): the rows' click
        // listeners above.
        @JvmStatic
        fun onGridItemClick(controller: TemplateController, item: TemplateItem, position: Int, view: View?) =
            controller.handleClickListener(item, position)

        @JvmStatic
        fun onListItemClick(controller: TemplateController, item: TemplateItem, position: Int, view: View?) =
            controller.handleClickListener(item, position)
    }
}
