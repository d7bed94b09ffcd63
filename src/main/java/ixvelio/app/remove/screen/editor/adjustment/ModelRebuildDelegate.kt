package ixvelio.app.remove.screen.editor.adjustment

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Request the [controller] to build its models when the delegated property is changed. This
 * will cause the controller to call [AdjustMenuEpoxyController.buildModels].
 */
class ModelRebuildDelegate<T : Any?>(
    private val controller: AdjustMenuEpoxyController,
    initialValue: T,
) : ObservableProperty<T>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T,
    ) {
        controller.requestModelBuild()
    }
}
