package ixvelio.app.remove.screen.editor.customview

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class RebuildOnChangeProperty<T> : ObservableProperty<T> {

    @JvmField
    val kind: Int

    @JvmField
    val controller: ServicesEpoxyController

    // Kind 2 starts as false, every other kind starts as an empty list
    constructor(controller: ServicesEpoxyController, kind: Int) : super(
        (if (kind == 2) false else emptyList<Any?>()) as T,
    ) {
        this.kind = kind
        this.controller = controller
    }

    // Starts with a null value
    constructor(controller: ServicesEpoxyController, kind: Int, nullInitial: Boolean) : super(null as T) {
        this.kind = kind
        this.controller = controller
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
