package ixvelio.app.remove.melvovan.customview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Delegate to cause the controller to rebuild whenever this value is changed
 */
class RebuildOnChangeDelegate<T>(
    private val controller: ColorEpoxyController,
    initialValue: T
) : ObservableProperty<T>(initialValue) {
    /**
     * Fires on every assignment, even when the new value equals the old one.
     */
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
