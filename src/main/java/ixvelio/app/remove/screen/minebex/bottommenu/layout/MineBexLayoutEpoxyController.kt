/*
 * Turns the template list into one cell model per template, keyed by template id. It highlights
 * the template equal to selectedTemplate and draws all of them in the current direction. Every
 * property setter requests a rebuild, even when the new value equals the old one.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates
import ixvelio.app.remove.melvovan.data.template.Template

class MineBexLayoutEpoxyController : EpoxyController() {

    var templates: List<Template> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }

    var selectedTemplate: Template? by Delegates.observable<Template?>(null) { _, _, _ -> requestModelBuild() }

    var direction: ShapeDirection by Delegates.observable(ShapeDirection.SQUARE) { _, _, _ -> requestModelBuild() }

    var callbacks: Callbacks? by Delegates.observable<Callbacks?>(null) { _, _, _ -> requestModelBuild() }

    override fun buildModels() {
        // Clicks read callbacks at tap time, so a callback assigned later still receives them;
        // with no callback set, the tap is ignored.
        templates.forEach { template ->
            val model = CollageLayoutItemViewModel_()
                .id(template.id)
                .template(template)
                .direction(direction)
                .itemSelected(template == selectedTemplate)
                .clickListener { _ ->
                    callbacks?.onItemClick(template)
                }
            add(model)
        }
    }

    interface Callbacks {
        fun onItemClick(template: Template)
    }
}
