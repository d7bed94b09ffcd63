/*
 * Requests a model build on the controller after every assignment, even when the new value equals
 * the old one.
 */
package ixvelio.app.remove.screen.editor.stickers

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class StickerTabRebuildDelegate<T : Any?>(
    private val controller: StickerTabEpoxyController,
    defaultValue: T
) : ObservableProperty<T>(defaultValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        controller.requestModelBuild()
    }
}
