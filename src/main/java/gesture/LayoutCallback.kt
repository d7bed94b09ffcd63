package gesture

import android.view.View
import androidx.core.view.isVisible
import app.editor.sticker.StickerView

/**
 * App code the shrinker merged under this name, written from its callers: the step a sticker
 * gesture runs when a finger first touches the view; [kind] picks the role.
 * Kind 2 (a sticker): brings it to the front and shows its boundary and handles.
 */
class LayoutCallback(val view: View, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val sticker = view as StickerView
                sticker.bringToFront()
                sticker.getBoundaryContainer().isVisible = true
            }
            else -> throw IllegalStateException("LayoutCallback kind $kind has no role")
        }
    }
}
