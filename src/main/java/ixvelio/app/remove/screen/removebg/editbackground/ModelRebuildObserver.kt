/*
 * A property delegate that asks the controller to rebuild its models after every assignment, even
 * when the new value equals the old one.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ModelRebuildObserver<T>(
    private val controller: BackgroundSelectionController,
    initialValue: T? = null
) : ObservableProperty<T?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T?, newValue: T?) {
        controller.requestModelBuild()
    }
}
