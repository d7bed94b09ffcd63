/*
 * Lists templates as Epoxy models, and setting items, callback or selectedTemplate requests a
 * rebuild. Each build derives one ratio label from the smallest aspectRatioValue among
 * non-original templates. It also marks the template equal to selectedTemplate as selected. A
 * click stores the tapped template as selected and passes it to callback.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.data.template.Template
import templates.aspectRatioValue
import kotlin.math.max
import kotlin.properties.Delegates

class ResizeController : EpoxyController() {

    var items: List<Template> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var callback: ((Template) -> Unit)? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }
    var selectedTemplate: Template? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

    override fun buildModels() {
        // With no templates besides the original, ratio is null.
        val ratio = items.filter {
            it.id != "Template_Original_Id"
        }.minByOrNull {
            it.aspectRatioValue
        }?.aspectRatioValue?.let {
            ratio(it)
        }

        items.forEach { item ->
            with(TemplateItemModel()) {
                id("$item")
                template(item)
                rating("4.5")
                ratioText(ratio)
                selected(selectedTemplate == item)
                onClick { _ ->
                    selectedTemplate = item
                    callback?.invoke(item)
                }
            }.addTo(this@ResizeController)
        }
    }

    companion object {
        /**
         * Clamps to at least 0.25 and truncates, so 0.5625 gives "56:100" and 0.1 gives "25:100".
         */
        private fun ratio(aspectRatio: Float) =
            "${(100 * max(aspectRatio, 0.25f)).toInt()}:100"
    }

}
