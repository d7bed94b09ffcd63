/*
 * Packs several callbacks into one Function1, chosen by kind: 0 caches an outline mask on a
 * LayerWrapper, 1 and 2 pass a popup marker to BaseActivity, and any other kind passes a page
 * string to HomeActions.
 */
package app.editor.callbacks

import app.remove.viewmodel.BaseActivity
import app.ui.popup.PopupContentMarker
import app.home.HomeActions

class ReceiverFunction(
    private val kind: Int,
    private val receiver: Any
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // Pairing a kind with the wrong receiver or argument type throws
                // ClassCastException.
                val mask = p1 as OutlineMask
                val self = receiver as LayerWrapper
                // Cached masks stay unique by size, so a new mask whose size is already present is
                // dropped.
                if (self.masks.none {
                        it.size == mask.size
                    }
                ) {
                    self.masks.add(mask)
                }
                Unit
            }
            1 -> {
                val effect = p1 as PopupContentMarker
                receiver as BaseActivity
                receiver.onErrorAcknowledged(effect)
            }
            2 -> {
                val effect = p1 as PopupContentMarker
                receiver as BaseActivity
                receiver.onErrorDismissed(effect)
            }
            else -> {
                val page = p1 as String
                receiver as HomeActions
                receiver.onServiceSelected(
                    page
                )
            }
        }
    }

}
