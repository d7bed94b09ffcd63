/*
 * Drives an EditorMainMenuItemImageView inside an Epoxy list. The controller adds the model
 * through addTo, which fails unless item has been assigned. bind then copies item, locked, eyeShow
 * and clickListener onto the view. The post-bind step a reads those view fields back to load the
 * thumbnail with Coil, set the title, pick the lock and eye icons and attach the listener. equals,
 * hashCode and the diffing bind treat the listener only by whether it is null, and unbind clears
 * it from the view.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import coil.request.ImageRequest.Builder as i_2

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.e1_2

import java.util.BitSet

import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView

/**
 * Epoxy model that binds an [EditorMenuImageItem] to an [EditorMainMenuItemImageView].
 */
class EditorMainMenuItemImageViewModel : com.airbnb.epoxy.TypedModel<EditorMainMenuItemImageView>() {
    /**
     * Bit 0 records that the item setter ran; it is set even when the value assigned is null.
     */
    val assignedFlags = BitSet(4)

    var item: EditorMenuImageItem? = null
        set(value) { assignedFlags.set(0); field = value }

    var locked: Boolean = false

    var eyeShow: Boolean = false

    var clickListener: android.view.View.OnClickListener? = null

    // Runs once the properties are set: loads the thumbnail, shows the title and refreshes the icons
    override fun a(position: Int, target: EditorMainMenuItemImageView) {
        u(position, "The model was changed during the bind call.")
        // Every value below is read from the view rather than from this model, so it reflects what
        // bind last copied; a view whose item was never assigned would throw here.
        val binding = target.binding
        val thumbnail = binding.tertiary as EditorMenuThumbnailImageView
        val uri = target.item.uri
        // The request is queued on Coil's shared loader with the thumbnail as its target, so the
        // image arrives asynchronously after this method returns.
        val imageLoader = coil.Coil.imageLoader(thumbnail.context)
        val requestBuilder = i_2(thumbnail.context)
        requestBuilder.data(uri)
        requestBuilder.target(thumbnail)
        imageLoader.enqueue(requestBuilder.build())
        (binding.quaternary as TextView).text = target.item.title
        // The same listener goes on the whole row and on the lock and eye icons, so a handler
        // tells them apart by the view it receives.
        target.setOnClickListener(target.clickListener)
        // Example: locked true selects ic_lock_black_24dp and false selects ic_unlock_black_24dp;
        // the eye icon below follows eyeShow the same way.
        val lockRes = if (target.locked) R.drawable.ic_lock_black_24dp else R.drawable.ic_unlock_black_24dp
        val lockIcon = binding.secondary as ImageView
        lockIcon.setImageResource(lockRes)
        val eyeRes = if (target.eyeShow) R.drawable.ic_eye_show_black_24dp else R.drawable.ic_eye_hidden_black_24dp
        val eyeIcon = binding.primary as ImageView
        eyeIcon.setImageResource(eyeRes)
        lockIcon.setOnClickListener(target.clickListener)
        eyeIcon.setOnClickListener(target.clickListener)
    }

    override fun b(position: Int, target: EditorMainMenuItemImageView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun unbind(target: EditorMainMenuItemImageView) {
        // Only the view's listener field is cleared; the other view fields keep their last values.
        target.clickListener = null
    }

    override fun addTo(controller: EpoxyController) {
        (controller as com.airbnb.epoxy.x_2).addInternal(this)
        addWithDebugValidation(controller)
        if (!assignedFlags.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun toString(): String {
        return "EditorMainMenuItemImageViewModel_{item_EditorMenuImageItem=" + item + ", locked_Boolean=" + locked + ", eyeShow_Boolean=" + eyeShow + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }

    override fun bind(target: EditorMainMenuItemImageView) {
        target.clickListener = clickListener
        target.eyeShow = eyeShow
        // item!! throws NullPointerException when item was assigned null, even though addTo
        // accepted the model because the flag bit was set.
        target.item = item!!
        target.locked = locked
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is EditorMainMenuItemImageViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (locked != other.locked) {
            return false
        }
        if (eyeShow != other.eyeShow) {
            return false
        }
        // Listeners count as equal whenever both are null or both are non-null, so swapping one
        // non-null listener for another leaves the models equal.
        if ((clickListener == null) != (other.clickListener == null)) {
            return false
        }
        return true
    }

    override fun bind(target: EditorMainMenuItemImageView, previous: EpoxyModel<*>) {
        // A previous model of another type gives no baseline, so every field is copied, as in the
        // single-argument bind.
        if (previous !is EditorMainMenuItemImageViewModel) {
            target.clickListener = clickListener
            target.eyeShow = eyeShow
            target.item = item!!
            target.locked = locked
        } else {
            val clickListener = clickListener
            // Only a change in nullness is copied, matching equals; a new non-null listener
            // replacing an old non-null one leaves the view's earlier listener in place.
            if ((clickListener == null) != (previous.clickListener == null)) {
                target.clickListener = clickListener
            }
            val eyeShow = eyeShow
            if (eyeShow != previous.eyeShow) {
                target.eyeShow = eyeShow
            }
            if (item != previous.item) {
                target.item = item!!
            }
            val locked = locked
            if (locked != previous.locked) {
                target.locked = locked
            }
        }
    }

    override fun buildView(parent: ViewGroup): android.view.View {
        val view = EditorMainMenuItemImageView(parent.context, null)
        // Width matches the parent and height wraps the row's content. These are set here because
        // no layout resource is used, which is also why getDefaultLayout throws.
        view.setLayoutParams(ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        // Trace with h = super.hashCode(), item null and every flag false: the result is h times
        // 31 to the 8th. Then locked true adds 961, eyeShow true adds 31 and a non-null listener
        // adds 1, all in wrapping Int arithmetic.
        result = result + (item?.hashCode() ?: 0)
        result = 31 * result + (if (locked) 1 else 0)
        result = 31 * result + (if (eyeShow) 1 else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun j(spanCount: Int): Int {
        // Returns the span count it is given unchanged, for example 3 for 3.
        return spanCount
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<EditorMainMenuItemImageView> {
        // Returns this with the narrower EpoxyModel type so that calls can chain on this model.
        super.id(id)
        return this
    }

}
