package ixvelio.app.remove.melvovan.screen.home.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Requests a model rebuild of the controller whenever the property changes.
 */
class ModelRebuildDelegate<T>(
    private val controller: BaseHomeEpoxyController,
    initialValue: T,
) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
