/*
 * Property delegate that makes the controller rebuild its models after every assignment, equal
 * values included. It starts as an empty list when kind is 0, otherwise null, cast unchecked to T.
 */
package ixvelio.app.remove.screen.removebg.crop

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ixvelio.app.remove.screen.removebg.crop.Ratio as AspectRatio2

@Suppress("UNCHECKED_CAST")
class RatioChangeObserver<T>(private val controller: RatioEpoxyController, kind: Int = 0) :
    ObservableProperty<T>(
        (if (kind == 0) emptyList<AspectRatio2>() else null) as T
    ) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    ) {
        controller.requestModelBuild()
    }
}
