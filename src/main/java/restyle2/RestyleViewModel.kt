/*
 * Describes one restyle item in an Epoxy list. bind passes styleThumbnail and the thumbnail view
 * through the chain of calls at its start and sets the label. It shows the selection background
 * and tick only when selected, and attaches clickListener to the card. equals and hashCode cover
 * the three data fields but only whether a click listener is present, and Epoxy relies on them to
 * tell changed items from unchanged ones.
 */
package restyle2

import android.content.Context
import android.graphics.Color
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.R

class RestyleViewModel_ : EpoxyModelWithHolder<RestyleViewHolder>(), GeneratedModel<RestyleViewHolder> {
    var styleThumbnail: String? = null
    var label: String? = null
    var selected: Boolean = false
    var clickListener: WrappedEpoxyModelClickListener<*, *>? = null

    override fun getDefaultLayout(): Int = R.layout.view_epx_restyle_item

    override fun bind(holder: RestyleViewHolder) {
        val value = holder.thumbnail
        val data = styleThumbnail

        val context = holder.container.context
        // styleThumbnail and the thumbnail view are handed to the objects built in these steps,
        // after a mutated copy of R.drawable.anime is placed in the builder so that changing it
        // leaves the shared drawable untouched.
        val loader = a9.a_2.a(context)
        val builder = a9.h_2(loader)
        val drawable = fj.m_2.l(R.drawable.anime, builder.b as Context)
        builder.c = l9.c_2.a(builder.c as l9.c_2, null, drawable.mutate(), null, 32255)
        builder.d()
        val build = builder.b()
        val request = l9.i_2(value.context)
        request.c = data
        request.g(value)
        build.b(request.a())

        // A null label fails the bind with UninitializedPropertyAccessException, so label must be
        // set before the model is bound.
        holder.label.text = label
            ?: throw UninitializedPropertyAccessException("lateinit property label has not been initialized")
        holder.selectedBackground.isVisible =
            selected
        holder.tickIcon.isVisible = selected

        // Selected items get white text on blue_500, and the others get gray text on background
        // colour 0, which is fully transparent.
        if (selected) {
            holder.label.setTextColor(Color.WHITE)
            holder.label.setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(holder.container.context, R.color.blue_500)
            )
        } else {
            holder.label.setTextColor(
                androidx.core.content.ContextCompat.getColor(holder.label.context, R.color.gray)
            )
            holder.label.setBackgroundColor(0)
        }

        holder.container.setOnClickListener(clickListener)
    }

    override fun unbind(holder: RestyleViewHolder) {
        super.unbind(holder)
    }

    override fun a(position: Int, boundObject: RestyleViewHolder) {
        u(position, "The model was changed during the bind call.")
    }

    override fun b(position: Int, previouslyBoundObject: RestyleViewHolder) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    /**
     * Returns this so that id can be chained with the model's other setters.
     */
    override fun id(id: Long): EpoxyModel<RestyleViewHolder> {
        super.id(id)
        return this
    }

    /**
     * The model is added to the controller first, and only then does addWithDebugValidation run.
     */
    override fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
        addWithDebugValidation(controller)
    }

    /**
     * Creates a new RestyleViewHolder each time one is requested.
     */
    override fun w(): EpoxyHolder = RestyleViewHolder()

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is RestyleViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (styleThumbnail != other.styleThumbnail) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (selected != other.selected) {
            return false
        }
        // Two listeners count as equal whenever both are set or both are null, so replacing one
        // listener with another does not change equality.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        // For example, with super.hashCode() 0, both strings null, selected true and a listener
        // set, the steps give 0, 0, 0, 31 and finally 32.
        var result = super.hashCode() * 28629151
        result = (result + (styleThumbnail?.hashCode() ?: 0)) * 31
        result = (result + (label?.hashCode() ?: 0)) * 31
        result = (result + (if (selected) 1 else 0)) * 31
        return result + (if (clickListener != null) 1 else 0)
    }

    override fun toString(): String {
        return "RestyleView_{styleThumbnail=" + styleThumbnail + ", label=" + label + ", selected=" + selected +
            ", clickListener=" + clickListener + "}" + super.toString()
    }
}
