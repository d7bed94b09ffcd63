/*
 * Every assignment of a delegated property asks the controller to rebuild its models, even when
 * the new value equals the old one.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RebuildOnChangeProperty<T>(
    private val controller: AdjustMenuEpoxyController,
    initialValue: T
) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
