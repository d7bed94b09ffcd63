package ixvelio.app.remove.screen.removebg.crop

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

private class RatioChangeObserver(private val controller: RatioEpoxyController) :
    ObservableProperty<List<AspectRatio2>>(
        emptyList()
    ) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<AspectRatio2>,
        newValue: List<AspectRatio2>
    ) {
        controller.requestModelBuild()
    }
}
