/*
 * Epoxy model for a single ColorSwatchView, built in code rather than from a layout resource.
 * Chainable setters record color, selection, icon size and click listener, each calling onMutation
 * first, and addTo rejects a model whose color was never set. The bind overloads copy those fields
 * onto the view, the second one only where they differ from the previously bound model. The
 * override a then sizes and paints the view from the copied fields. equals and hashCode look at
 * the same fields, counting the click listener only by whether it is present.
 */
package ixvelio.app.remove.melvovan.customview

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import java.util.BitSet
import ixvelio.app.remove.R
import util.dpToPx

class ColorSwatchViewModel : com.airbnb.epoxy.TypedModel<ColorSwatchView>() {
    var color: String? = null

    /**
     * Only bit 0 is used, marking that color() was called; addTo checks it.
     */
    val assignedAttributes = BitSet(4)

    var itemSelected = false

    var iconSizeDp: Float = 0f

    var clickListener: WrappedEpoxyModelClickListener<ColorSwatchViewModel, ColorSwatchView>? = null

    fun color(color: String?): ColorSwatchViewModel {
        if (color == null) {
            throw IllegalArgumentException("color cannot be null")
        }
        assignedAttributes.set(0)
        onMutation()
        this.color = color
        return this
    }

    fun itemSelected(itemSelected: Boolean): ColorSwatchViewModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun iconSizeDp(iconSizeDp: Float): ColorSwatchViewModel {
        onMutation()
        this.iconSizeDp = iconSizeDp
        return this
    }

    fun clickListener(
        clickListener: WrappedEpoxyModelClickListener<ColorSwatchViewModel, ColorSwatchView>?
    ): ColorSwatchViewModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    /**
     * Works from the values bind stored on the view, not from this model's fields. It makes the
     * view a square of iconSizeDp per side via dpToPx, colors the secondary child, shows the
     * tertiary and quaternary children only when selected, and installs the stored click listener
     * on the whole card.
     */
    override fun a(position: Int, view: ColorSwatchView) {
        u(position, "The model was changed during the bind call.")
        // The cast fails if the view has no layout params; buildView always gives it
        // MarginLayoutParams.
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = view.iconSizeDp.dpToPx()
        layoutParams.height = view.iconSizeDp.dpToPx()
        view.layoutParams = layoutParams

        (view.binding.secondary as View).run {
            // A color value of 0 is shown as a transparent swatch
            val colorInt = android.support.v4.media.session.b_2.V(view.color)
            if (colorInt == 0) {
                setBackgroundResource(R.drawable.ic_transparent_circle)
            } else {
                setBackgroundColor(colorInt)
            }
        }
        (view.binding.tertiary as View).isVisible = view.itemSelected
        (view.binding.quaternary as View).isVisible = view.itemSelected
        view.setOnClickListener(view.clickListener)
    }

    override fun b(position: Int, view: ColorSwatchView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // Color is the only required attribute; a model added without calling color() throws here.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setColor")
        }
    }

    override fun bind(view: ColorSwatchView) {
        // color!! throws if the model is bound without color(); addTo normally rejects that case
        // earlier.
        view.color = color!!
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        view.iconSizeDp = iconSizeDp
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ColorSwatchViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (color != other.color) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        if (other.iconSizeDp.compareTo(iconSizeDp) != 0) {
            return false
        }
        // Listeners are compared only by presence, so swapping one non-null listener for another
        // does not make two models unequal.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(view: ColorSwatchView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is ColorSwatchViewModel) {
            view.color = color!!
            view.clickListener = clickListener
            view.itemSelected = itemSelected
            view.iconSizeDp = iconSizeDp
        } else {
            if (color != previouslyBoundModel.color) {
                view.color = color!!
            }
            // Mirrors equals: the listener is copied only when its presence changes between the
            // old and new model.
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            if (itemSelected != previouslyBoundModel.itemSelected) {
                view.itemSelected = itemSelected
            }
            if (previouslyBoundModel.iconSizeDp.compareTo(iconSizeDp) != 0) {
                view.iconSizeDp = iconSizeDp
            }
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val context = parent.context
        val view = ColorSwatchView(context, null)
        // -2 is WRAP_CONTENT for both width and height; the override a later overwrites both with
        // the icon size.
        view.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
        return view
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 28629151
        result = (result + (color?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)
        // A zero size adds 0, and any other size adds its raw IEEE bits; for example, 32f
        // contributes 1107296256.
        result = result * 31 + (if (iconSizeDp != 0.0f) java.lang.Float.floatToIntBits(iconSizeDp) else 0)
        return result * 31 + (if (clickListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun j(i: Int): Int {
        return i
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<ColorSwatchView> {
        super.id(id)
        return this
    }

    /**
     * Only the listener field on the view is cleared; color, size and selection stay until the
     * next bind.
     */
    override fun unbind(view: ColorSwatchView) {
        view.clickListener = null
    }

    override fun toString(): String {
        return "IxveLioColorItemViewModel_{color_String=$color, itemSelected_Boolean=$itemSelected, iconSizeDp_Float=" +
            "$iconSizeDp, clickListener_OnClickListener=$clickListener}" + super.toString()
    }
}
