/*
 * Backs a nullable Boolean property that asks the controller to rebuild its models after each
 * assignment.
 */
package ixvelio.app.remove.screen.skywizard

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RebuildOnChangeProperty : ObservableProperty<Boolean?> {
    private val type: Int
    private val controller: SkyBackgroundSelectionController

    constructor(controller: SkyBackgroundSelectionController, type: Int) : super(false) {
        this.type = type
        this.controller = controller
    }

    // Starts without a value instead of false
    constructor(controller: SkyBackgroundSelectionController, type: Int, startsEmpty: Boolean) : super(null) {
        this.type = type
        this.controller = controller
    }

    /**
     * Runs after every set, even when the new value equals the old one, so each write costs a
     * rebuild request.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
        controller.requestModelBuild()
    }
}
