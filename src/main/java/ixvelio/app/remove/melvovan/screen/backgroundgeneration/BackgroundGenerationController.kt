/*
 * Builds the recycler models for the first template category: one preview per template, followed
 * by an optional "generate more" tile. Each property is stored through ControllerPropertyDelegate
 * under its own index, which links property changes to this controller.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.view.View
import com.airbnb.epoxy.x_2
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template

class BackgroundGenerationController : x_2() {

    var items: List<MelvoVanHomeTemplateCategory> by ControllerPropertyDelegate(this, 0)
    var callback: ((Template) -> Unit)? by ControllerPropertyDelegate(this, 1, false)
    var genMoreCallback: (() -> Unit)? by ControllerPropertyDelegate(this, 2, false)
    var numGenMore: Int by ControllerPropertyDelegate(this, 3)
    var showGenMore: Boolean by ControllerPropertyDelegate(this, 4)
    var isPro: Boolean by ControllerPropertyDelegate(this, 5)

    override fun buildModels() {
        // Later categories are ignored; an empty list builds nothing, and null category items
        // build no previews.
        val category = items.firstOrNull()
        if (category != null) {
            buildPreviewTemplates(category.items ?: emptyList())
        }
    }

    // Template previews span 3 columns, the "generate more" tile spans 6.
    private fun buildPreviewTemplates(templates: List<Template>) {
        templates.forEach { template ->
            val model = TemplatePreviewModel()
            // Two templates with the same toString() text get the same model id.
            model.id(template.toString())
            model.template(template)
            model.text("")
            model.clickListener(View.OnClickListener { callback?.invoke(template) })
            model.spanSizeOverride { _, _, _ -> 3 }
            add(model)
        }
        // The tile's count and pro flag are read each time buildModels runs.
        if (showGenMore) {
            val genMoreModel = GenMoreModel()
            genMoreModel.id("genmore")
            genMoreModel.numGenMore(numGenMore)
            genMoreModel.isPro(isPro)
            genMoreModel.clickListener(View.OnClickListener { genMoreCallback?.invoke() })
            genMoreModel.spanSizeOverride { _, _, _ -> 6 }
            add(genMoreModel)
        }
    }
}
