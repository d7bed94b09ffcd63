/*
 * Drives an EditorMainMenuItemTextView in an Epoxy list, following the same steps as the image row
 * model. addTo rejects a model whose item was never assigned, bind copies the four properties onto
 * the view, and the post-bind step a reads them back. Instead of loading an image, a styles the
 * preview TextView with the item's font, text style and color. It then sets the title, the lock
 * and eye icons and the shared click listener. The listener is compared, hashed and diffed only by
 * whether it is null.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.e1_2
import com.bytedance.sdk.component.e.a.YgJA.vTtNpUc

import java.util.BitSet

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import textstyle.ViewAlignmentUtils

/**
 * Epoxy model that binds an [EditorMenuTextItem] to an [EditorMainMenuItemTextView].
 */
class EditorMainMenuItemTextViewModel : com.airbnb.epoxy.TypedModel<EditorMainMenuItemTextView>() {
    /**
     * Bit 2, not bit 0, marks that the item setter ran; addTo checks this bit, and it is set even
     * when null is assigned.
     */
    val assignedFlags = BitSet(4)

    var item: EditorMenuTextItem? = null
        set(value) { assignedFlags.set(2); field = value }

    var locked: Boolean = false

    var eyeShow: Boolean = false

    var clickListener: android.view.View.OnClickListener? = null

    // Runs once the properties are set: shows the title, styles the preview text and refreshes the icons
    override fun a(position: Int, target: EditorMainMenuItemTextView) {
        u(position, "The model was changed during the bind call.")
        // Values come from the view fields that bind filled in, not from this model; a view
        // without an assigned item would throw here.
        val binding = target.binding
        (binding.quaternary as TextView).text = target.item.title
        val preview = binding.tertiary as TextView
        ViewAlignmentUtils.applyFont(preview, target.item.textItem.font, target.item.textItem.textStyle)
        // A textColor of -1 is replaced by the fixed color -3355444; any other value, for example
        // 0, is used as is.
        preview.setTextColor(if (target.item.textItem.textColor != -1) target.item.textItem.textColor else -3355444)
        // The same listener is attached to the row and to both icons, so a handler distinguishes
        // them by the view it receives.
        target.setOnClickListener(target.clickListener)
        // Example: locked true picks ic_lock_black_24dp and false picks ic_unlock_black_24dp; the
        // eye icon follows eyeShow the same way.
        val lockRes = if (target.locked) R.drawable.ic_lock_black_24dp else R.drawable.ic_unlock_black_24dp
        val lockIcon = binding.secondary as ImageView
        lockIcon.setImageResource(lockRes)
        val eyeRes = if (target.eyeShow) R.drawable.ic_eye_show_black_24dp else R.drawable.ic_eye_hidden_black_24dp
        val eyeIcon = binding.primary as ImageView
        eyeIcon.setImageResource(eyeRes)
        lockIcon.setOnClickListener(target.clickListener)
        eyeIcon.setOnClickListener(target.clickListener)
    }

    override fun b(position: Int, target: EditorMainMenuItemTextView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun unbind(target: EditorMainMenuItemTextView) {
        // Only the view's listener field is cleared; its other fields keep their last values.
        target.clickListener = null
    }

    override fun addTo(controller: EpoxyController) {
        (controller as com.airbnb.epoxy.x_2).addInternal(this)
        addWithDebugValidation(controller)
        if (!assignedFlags.get(2)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun toString(): String {
        return "EditorMainMenuItemTextViewModel_{locked_Boolean=" + locked + ", eyeShow_Boolean=" + eyeShow + ", item_EditorMenuTextItem=" + item + ", clickListener_OnClickListener=" + clickListener + vTtNpUc.wSyCjT + super.toString()
    }

    override fun bind(target: EditorMainMenuItemTextView) {
        target.clickListener = clickListener
        target.eyeShow = eyeShow
        target.locked = locked
        // item!! throws NullPointerException if item was assigned null, even though the flag bit
        // let addTo pass.
        target.item = item!!
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is EditorMainMenuItemTextViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (locked != other.locked) {
            return false
        }
        if (eyeShow != other.eyeShow) {
            return false
        }
        if (item != other.item) {
            return false
        }
        // Any two non-null listeners count as equal here; only a null versus non-null difference
        // makes models unequal.
        if ((clickListener == null) != (other.clickListener == null)) {
            return false
        }
        return true
    }

    override fun bind(target: EditorMainMenuItemTextView, previous: EpoxyModel<*>) {
        // With no previous model of this type to compare against, every field is copied.
        if (previous !is EditorMainMenuItemTextViewModel) {
            target.clickListener = clickListener
            target.eyeShow = eyeShow
            target.locked = locked
            target.item = item!!
        } else {
            val clickListener = clickListener
            // Only a change in nullness is copied, as in equals, so one non-null listener
            // replacing another is not copied to the view.
            if ((clickListener == null) != (previous.clickListener == null)) {
                target.clickListener = clickListener
            }
            val eyeShow = eyeShow
            if (eyeShow != previous.eyeShow) {
                target.eyeShow = eyeShow
            }
            val locked = locked
            if (locked != previous.locked) {
                target.locked = locked
            }
            if (item != previous.item) {
                target.item = item!!
            }
        }
    }

    override fun buildView(parent: ViewGroup): android.view.View {
        val view = EditorMainMenuItemTextView(parent.context, null)
        // The row fills the parent's width and wraps its height; no layout resource is involved,
        // which is why getDefaultLayout throws.
        view.setLayoutParams(ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151 + (if (locked) 1 else 0)
        result = 31 * result + (if (eyeShow) 1 else 0)
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun j(spanCount: Int): Int {
        // The span count comes back unchanged, for example 4 for 4.
        return spanCount
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<EditorMainMenuItemTextView> {
        // Returning this with the narrower type keeps chained calls on this model.
        super.id(id)
        return this
    }

}
