/*
 * Epoxy model that shows a template through a StyleCategory view, with the same three props,
 * checks and diffing as TemplateMenuItemViewModel. The difference lies in buildView, which shrinks
 * the view's thumbnail to a fixed 24dp square drawn centered inside its bounds. The view's bind
 * runs after the props have been copied, and equality ignores which listener is set, only whether
 * one is.
 */
package ixvelio.app.remove.screen.editor.customview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import dimens.Dimensions
import ixvelio.app.remove.melvovan.data.template.Template
import java.util.BitSet

class TemplateMenuWhiteItemViewModel : EpoxyModel<StyleCategory>(), GeneratedModel<StyleCategory> {

    @JvmField
    var template: Template? = null

    // Tracks which attributes have been assigned; bit 0 is the template
    @JvmField
    val assignedAttributes = BitSet(3)

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var clickListener: TemplateMenuItemClickListener? = null

    // Runs after the view has been bound
    override fun a(position: Int, view: StyleCategory) {
        u(position, "The model was changed during the bind call.")
        view.bind()
    }

    // Runs before the view is bound
    override fun b(position: Int, view: StyleCategory) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // Fails when bit 0 of assignedAttributes is unset, even if template holds a value, since
        // nothing in this class sets the bit.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setTemplate")
        }
    }

    override fun bind(view: StyleCategory) {
        // The !! throws NullPointerException if the model reaches bind with no template.
        view.template = template!!
        view.clickListener = clickListener
        view.itemSelected = itemSelected
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TemplateMenuWhiteItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (template != other.template) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        // Only listener presence is compared, matching hashCode and the diffing bind.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: StyleCategory, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is TemplateMenuWhiteItemViewModel) {
            view.template = template!!
            view.clickListener = clickListener
            view.itemSelected = itemSelected
        } else {
            // Props equal to the previous model's are left alone; a new non-null listener in place
            // of an old non-null one is therefore not set on the view.
            if (template != previouslyBoundModel.template) {
                view.template = template!!
            }
            val clickListener = clickListener
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            val itemSelected = itemSelected
            if (itemSelected != previouslyBoundModel.itemSelected) {
                view.itemSelected = itemSelected
            }
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val view = StyleCategory(parent.context, null)
        // Shrink the thumbnail to a 24dp icon
        val thumbnail = view.binding.viewThumbnail
        // The cast assumes the thumbnail's parent is a FrameLayout and throws ClassCastException
        // otherwise; if dpToPx scales by a density of 3, each side becomes 72 pixels.
        val params = thumbnail.layoutParams as FrameLayout.LayoutParams
        params.width = Dimensions.dpToPx(24.0f)
        params.height = Dimensions.dpToPx(24.0f)
        thumbnail.layoutParams = params
        // CENTER_INSIDE scales the image down to fit the 24dp box without cropping and never
        // enlarges it.
        view.binding.viewThumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return view
    }

    override fun hashCode(): Int {
        val result = super.hashCode() * 28629151
        return ((result + (template?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)) * 31 +
            (if (clickListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    // Span size: the item takes the whole span count
    override fun j(totalSpanCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<StyleCategory> {
        super.id(id)
        return this
    }

    /**
     * Clearing the listener stops a recycled StyleCategory from invoking the previous model's
     * callback.
     */
    override fun unbind(view: StyleCategory) {
        view.clickListener = null
    }

    override fun toString(): String {
        return "TemplateMenuWhiteItemViewModel_{template_Template=" + template + ", itemSelected_Boolean=" + itemSelected +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
