/*
 * Holds the value of a delegated property and asks the given controller to rebuild its models
 * after each assignment; kind only picks the starting value, CollageRatio.SQUARE for kind 2 and an
 * empty list otherwise.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Rebuilds the layout controller's models whenever the observed value changes.
class MineBexLayoutProperty : ObservableProperty<Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val controller: MineBexLayoutEpoxyController

    constructor(controller: MineBexLayoutEpoxyController, kind: Int) : super(if (kind == 2) CollageRatio.SQUARE else emptyList<Any>()) {
        this.kind = kind
        this.controller = controller
    }

    // Starts with a null value.
    constructor(controller: MineBexLayoutEpoxyController, kind: Int, nullInitialValue: Boolean) : super(null) {
        this.kind = kind
        this.controller = controller
    }

    public override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // All four branches make the same call, so kind has no effect here; ObservableProperty
        // runs this on every set, even when newValue equals oldValue.
        if (kind == 0) {
            controller.requestModelBuild()
        } else if (kind == 1) {
            controller.requestModelBuild()
        } else if (kind != 2) {
            controller.requestModelBuild()
        } else {
            controller.requestModelBuild()
        }
    }
}
