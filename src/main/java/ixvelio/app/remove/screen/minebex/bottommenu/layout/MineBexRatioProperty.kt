/*
 * Holds the value of a delegated property for MineBexRatioEpoxyController so that each assignment
 * triggers requestModelBuild; the one-argument constructor starts from an empty list with kind 0,
 * and the other starts from null with the given kind.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Rebuilds the ratio controller's models whenever the observed value changes.
class MineBexRatioProperty : ObservableProperty<Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val controller: MineBexRatioEpoxyController

    constructor(controller: MineBexRatioEpoxyController) : super(emptyList<Any>()) {
        this.kind = 0
        this.controller = controller
    }

    // Starts with a null value.
    constructor(controller: MineBexRatioEpoxyController, kind: Int) : super(null) {
        this.kind = kind
        this.controller = controller
    }

    public override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // All three branches request a rebuild, so kind does not change the outcome.
        if (kind == 0) {
            controller.requestModelBuild()
        } else if (kind != 1) {
            controller.requestModelBuild()
        } else {
            controller.requestModelBuild()
        }
    }
}
