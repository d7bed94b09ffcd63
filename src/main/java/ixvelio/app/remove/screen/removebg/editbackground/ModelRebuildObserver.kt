package ixvelio.app.remove.screen.removebg.editbackground

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ModelRebuildObserver(
    private val controller: BackgroundSelectionController,
    initialValue: Any?
) : ObservableProperty<Any?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        controller.requestModelBuild()
    }
}
