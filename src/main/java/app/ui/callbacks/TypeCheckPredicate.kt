/*
 * Function objects that test whether a value is a LayerWrapper or a TransformableLayer, with the
 * test fixed by the mode given at construction.
 */
package app.ui.callbacks

import kotlin.jvm.internal.Lambda
import app.editor.callbacks.LayerWrapper
import app.editor.callbacks.TransformableLayer

class TypeCheckPredicate(arity: Int, val mode: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> p1 is LayerWrapper
            1 -> p1 is TransformableLayer
            else -> p1 is LayerWrapper
        }
    }
    companion object {
        @JvmField
        val isHandleItem = TypeCheckPredicate(1, 0)

        @JvmField
        val isStickerItem = TypeCheckPredicate(1, 1)

        @JvmField
        val isOverlayItem = TypeCheckPredicate(1, 2)
    }
}
