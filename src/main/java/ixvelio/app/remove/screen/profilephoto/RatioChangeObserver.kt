/*
 * Property delegate that makes every assignment to a ProfilePhotoRatioEpoxyController property
 * request a model rebuild, even when unchanged.
 */
package ixvelio.app.remove.screen.profilephoto

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RatioChangeObserver<T>(private val controller: ProfilePhotoRatioEpoxyController, initialValue: T) :
    ObservableProperty<T>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
