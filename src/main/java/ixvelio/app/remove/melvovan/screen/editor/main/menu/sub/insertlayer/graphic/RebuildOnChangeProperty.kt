package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A property of a list controller that asks the controller for a model rebuild on every write.
 * Kind 0 (the items) starts as an empty list, the other kinds (callback, selection) as null.
 */
class RebuildOnChangeProperty<T>(
    private val controller: EpoxyController,
    kind: Int = 0,
) : ObservableProperty<T>((if (kind == 0) emptyList<Any?>() else null) as T) {

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
