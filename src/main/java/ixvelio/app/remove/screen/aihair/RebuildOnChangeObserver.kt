/*
 * Property delegate that calls requestModelBuild on the controller after every assignment, even
 * when the new value equals the old.
 */
package ixvelio.app.remove.screen.aihair

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RebuildOnChangeObserver<T>(
    private val controller: AiHairStyleEpoxyController,
    initialValue: T
) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
