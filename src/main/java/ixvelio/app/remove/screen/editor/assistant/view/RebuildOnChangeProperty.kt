/*
 * Property delegate that asks the given Epoxy controller to rebuild its models after every
 * assignment, even when the new value equals the old.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RebuildOnChangeProperty<T>(private val controller: EpoxyController, initialValue: T) :
    ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
