package ixvelio.app.remove.screen.aiart

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A property of [AiArtStyleEpoxyController] whose every assignment requests a model rebuild: the
 * style list starts empty, the selection ([kind] 1) and the callbacks ([kind] 2) start null.
 * Written from its caller.
 */
class ControllerProperty<T> : ObservableProperty<T> {
    val kind: Int
    val controller: AiArtStyleEpoxyController

    @Suppress("UNCHECKED_CAST")
    constructor(controller: AiArtStyleEpoxyController, kind: Int) : super(null as T) {
        this.kind = kind
        this.controller = controller
    }

    @Suppress("UNCHECKED_CAST")
    constructor(controller: AiArtStyleEpoxyController) : super(emptyList<Any>() as T) {
        this.kind = 0
        this.controller = controller
    }

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
