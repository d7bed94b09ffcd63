/*
 * Describes one full-width list row that shows an image from a Uri, for use in an Epoxy
 * controller. A caller assigns uri, which is required, and optionally clickListener, then adds the
 * model; addTo rejects a model whose uri was never assigned. bind copies the values onto a
 * BackgroundView built in code by buildView, and handlePostBind then passes the view's listener
 * and Uri to its inner binding. equals, hashCode and the diff bind compare uri by value and the
 * listener only by whether one is present.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.net.Uri
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

class GenerateBackgroundModel : EpoxyModel<BackgroundView>(), GeneratedModel<BackgroundView> {

    /**
     * Any assignment sets bit 0, null included; a null uri passes addTo, but uri!! in bind then
     * throws NullPointerException.
     */
    var uri: Uri? = null
        set(value) {
            assignedAttributes.set(0)
            field = value
        }

    // Bit 0 is set once uri has been assigned.
    val assignedAttributes = BitSet(2)

    var clickListener: BackgroundClickListener? = null

    /**
     * Runs after bind has copied the model's values onto the view, so it reads them back from the
     * view to wire the root click and the image.
     */
    override fun handlePostBind(objectToBind: BackgroundView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        objectToBind.binding.root.setOnClickListener(objectToBind.clickListener)
        objectToBind.binding.image.setImageURI(objectToBind.uri)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: BackgroundView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * The required-value check runs only after the model has been handed to the controller and its
     * debug validation.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setUri")
        }
    }

    override fun buildView(parent: ViewGroup): BackgroundView {
        return BackgroundView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun bind(view: BackgroundView) {
        view.clickListener = clickListener
        view.uri = uri!!
    }

    /**
     * A previous model of another class gets every value; otherwise only changed values are
     * reassigned. A non-null listener that replaces another non-null one is not pushed, because
     * only null-ness is compared.
     */
    override fun bind(view: BackgroundView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is GenerateBackgroundModel) {
            view.clickListener = clickListener
            view.uri = uri!!
        } else {
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            if (uri != previouslyBoundModel.uri) {
                view.uri = uri!!
            }
        }
    }

    /**
     * Only the listener is cleared; the Uri stays on the view until the next bind.
     */
    override fun unbind(view: BackgroundView) {
        view.clickListener = null
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Always fills the row, for example all 3 columns of a 3-span grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<BackgroundView> {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GenerateBackgroundModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (uri != other.uri) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Matches equals: a listener adds only 1 or 0, so models with equal uri that both carry
     * listeners hash the same.
     */
    override fun hashCode(): Int {
        val result = super.hashCode() * 28629151
        return (result + (uri?.hashCode() ?: 0)) * 31 + (if (clickListener != null) 1 else 0)
    }

    override fun toString(): String {
        return "HomeTemplateGenerateBackgroundViewModel_{uri_Uri=$uri, clickListener_OnClickListener=$clickListener}" +
            super.toString()
    }
}
