/*
 * Property delegate that asks the Epoxy controller for a model rebuild after every assignment,
 * whatever the old and new values are. Both modes behave the same way and differ only in the
 * starting value.
 */
package ixvelio.app.remove.screen.aiart

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AiArtStyleObserver : ObservableProperty<Any?> {

    val controller: AiArtStyleEpoxyController

    /**
     * The starting value is Unit and the mode is fixed at 0.
     */
    constructor(controller: AiArtStyleEpoxyController) : super(Unit) {
        this.mode = 0
        this.controller = controller
    }

    val mode: Int

    /**
     * The starting value is null, and any mode value leads to the same rebuild.
     */
    constructor(controller: AiArtStyleEpoxyController, mode: Int) : super(null) {
        this.mode = mode
        this.controller = controller
    }

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when(mode)
        {
            0->controller.requestModelBuild()
            else->controller.requestModelBuild()
        }

    }
}
