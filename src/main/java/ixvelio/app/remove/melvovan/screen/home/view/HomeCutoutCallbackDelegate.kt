/*
 * Property delegate for HomeCutoutEpoxyController that starts at null and asks the controller for
 * a model rebuild after each assignment, even when the new value equals the old one and whatever
 * kind is.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class HomeCutoutCallbackDelegate<T>(
    val controller: HomeCutoutEpoxyController,
    val kind: Int
) : ObservableProperty<T?>(null) {

    override fun afterChange(property: KProperty<*>, oldValue: T?, newValue: T?) {
        // Every observed property of the controller rebuilds its models
        when (kind) {
            0 -> controller.requestModelBuild()
            1 -> controller.requestModelBuild()
            else -> controller.requestModelBuild()
        }
    }
}
