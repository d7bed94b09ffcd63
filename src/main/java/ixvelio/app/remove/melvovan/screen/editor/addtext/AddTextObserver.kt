package ixvelio.app.remove.melvovan.screen.editor.addtext

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AddTextObserver<T>(initialValue: T, private val controller: AddTextController) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // Request a model build when the value of a property has changed.
        controller.requestModelBuild()
    }
}
