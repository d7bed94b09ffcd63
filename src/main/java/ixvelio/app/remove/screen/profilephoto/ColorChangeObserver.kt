/*
 * Property delegate that makes every assignment to a ProfilePhotoColorEpoxyController property
 * request a model rebuild, even when the new value equals the old one.
 */
package ixvelio.app.remove.screen.profilephoto

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ColorChangeObserver<T>(private val controller: ProfilePhotoColorEpoxyController, initialValue: T) :
    ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
