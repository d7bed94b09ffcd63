/*
 * Property delegate that asks the given Epoxy controller to rebuild its models after every
 * assignment, even one that stores an equal value.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AdjustItemObservable<T>(
    initialValue: T,
    private val controller: AdjustMenuEpoxyController
) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
