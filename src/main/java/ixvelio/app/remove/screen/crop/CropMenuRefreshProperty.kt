/*
 * Observable delegate that asks the epoxy controller to rebuild its models after every assignment,
 * even when the new value equals the old one, because afterChange never compares them.
 */
package ixvelio.app.remove.screen.crop

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CropMenuRefreshProperty(
    private val controller: CropMenuEpoxyController,
    private val variant: Int
) : ObservableProperty<Any?>(
    when (variant) {
        0 -> emptyList<CropItem>()
        1 -> FreeCropRatio.FREE
        2 -> null
        else -> emptyList<CropItem>()
    }
) {

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        controller.requestModelBuild()
    }
}
