/*
 * Builds one Epoxy model per Template in items, using a white-style row or a standard row
 * depending on the constructor flag. Every row takes one grid span, and a click hands the template
 * and its list index to the base controller's callback.
 */
package ixvelio.app.remove.melvovan.screen.home.category

import android.view.View
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListItemModel
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListWhiteItemViewModel_ as TemplateListWhiteItemViewModel

class TemplateCategoryItemController(private val isTemplateWhite: Boolean) :
    BaseListEpoxyController<Template>() {

    /**
     * Does nothing when no callback is set, and keeps no selection state.
     */
    private fun handleClickListener(item: Template, position: Int) {
        callback?.invoke(item, position)
    }

    override fun buildModels() {
        items.forEachIndexed { position, template ->
            if (isTemplateWhite) {
                add(TemplateListWhiteItemViewModel().apply {
                    // The model id comes from the template's string form, so templates that print
                    // the same share an id.
                    id(template.toString())
                    item(template)
                    // The index is captured when the models are built, so a click reports the
                    // position from the last build.
                    clickListener(View.OnClickListener { this@TemplateCategoryItemController.handleClickListener(template, position) })
                    // Each item takes a single span
                    spanSizeOverride { _, _, _ -> 1 }
                })
            } else {
                add(TemplateListItemModel().apply {
                    id(template.toString())
                    template(template)
                    gridCol("")
                    clickListener(View.OnClickListener { handleClickListener(template, position) })
                    spanSizeOverride { _, _, _ -> 1 }
                })
            }
        }
    }


}
