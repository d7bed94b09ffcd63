/*
 * A property delegate that calls requestModelBuild on its controller after each assignment. All
 * variant values lead to the same call.
 */
package ixvelio.app.remove.screen.editor.addtext.input

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Requests a model rebuild of the controller whenever the delegated property is assigned.
class ControllerRebuildDelegate<T>  : ObservableProperty<T> {
    val variant : Int
    val controller : TextColorEpoxyController

    constructor(controller : TextColorEpoxyController, variant : Int) :super(null as T){
        this.variant = variant
        this.controller = controller
    }

    /**
     * Starts as an empty list, which fits the List-typed colors property.
     */
    constructor(controller : TextColorEpoxyController) : super(emptyList<Any>() as T){
        this.variant = 2
        this.controller = controller
    }

    /**
     * This runs on every assignment, even one that repeats the old value, so each set requests a
     * rebuild.
     */
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        when (variant) {
            0 -> {controller.requestModelBuild()}
            1 -> {controller.requestModelBuild()}
            else -> {controller.requestModelBuild()}
        }
    }
}
