/*
 * Epoxy model that binds a color swatch view. It holds a color string, a selected flag, an icon
 * size in dp and a click listener, and pushes them into a RemoveBackgroundViewModel view. The
 * check in c requires the color to have been assigned. f compares against the previous model and
 * pushes only the fields that changed. equals and hashCode use the same fields, counting the
 * listener only by whether it is null. The view is always built in code by h, never from a layout
 * resource.
 */
package app.editor.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.e1_2
import com.google.android.material.imageview.ShapeableImageView
import com.iab.omid.library.adcolony.walking.xRET.smWsPWSRwIAML
import java.util.BitSet
import ixvelio.app.remove.R
import media.DataStoreProvider

public class ColorSwatchModel : EpoxyModel<RemoveBackgroundViewModel>(), GeneratedModel<RemoveBackgroundViewModel> {
    public var color: String? = null
        set(value) {
            // Any assignment sets bit 0, including null, so a swatch whose color is set to null
            // still passes the check in c.
            assignedFlags.set(0)
            field = value
        }

    // Bit 0 marks that the required color has been set.
    public val assignedFlags: BitSet = BitSet(4)

    public var itemSelected: Boolean = false

    public var iconSizeDp: Float = 0.0f

    public var clickListener: e1_2? = null

    /**
     * Size, color and selection state are read from the view's own color, itemSelected and
     * iconSizeDp fields, not from this model's, so e or f must have pushed the values into the
     * view first.
     */
    public override fun a(position: Int, view: RemoveBackgroundViewModel) {
        u(position, "The model was changed during the bind call.")
        view.updateLayoutParams<ViewGroup.LayoutParams> {
            width = DataStoreProvider.dpToPx(view.iconSizeDp)
            height = DataStoreProvider.dpToPx(view.iconSizeDp)
        }
        val binding = view.binding
        val colorView = binding.colorView as ShapeableImageView
        // Any exception while parsing maps to 0, the same value a fully transparent color yields,
        // so both end up on the placeholder.
        val parsedColor = try {
            Color.parseColor(view.color)
        } catch (e: Exception) {
            0
        }
        // An unparsable or fully transparent color shows the transparent placeholder.
        if (parsedColor == 0) {
            colorView.setBackgroundResource(R.drawable.ic_transparent_circle)
        } else {
            colorView.setBackgroundColor(parsedColor)
        }
        (binding.selectedRing as View).visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        (binding.selectedMark as View).visibility = if (view.itemSelected) View.VISIBLE else View.GONE
        view.setOnClickListener(view.clickListener)
    }

    public override fun b(position: Int, view: RemoveBackgroundViewModel) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    public override fun c(controller: EpoxyController) {
        super.c(controller)
        d(controller)
        // Throws when the color setter was never called on this model, whatever the other fields
        // hold.
        if (!assignedFlags.get(0)) {
            throw IllegalStateException("A value is required for setColor")
        }
    }

    /**
     * Pushes all four fields unconditionally, with no earlier state to diff against.
     */
    public override fun e(view: RemoveBackgroundViewModel) {
        view.setColor(color)
        view.setClickListener(clickListener)
        view.setItemSelected(itemSelected)
        view.setIconSizeDp(iconSizeDp)
    }

    public override fun f(view: RemoveBackgroundViewModel, previousModel: EpoxyModel<*>) {
        // A previous model of another class gives nothing to compare, so every field is pushed
        // just as in e.
        if (previousModel !is ColorSwatchModel) {
            view.setColor(color)
            view.setClickListener(clickListener)
            view.setItemSelected(itemSelected)
            view.setIconSizeDp(iconSizeDp)
            return
        }
        val previousModelWithUpdatedValues: ColorSwatchModel = previousModel
        if (color != previousModelWithUpdatedValues.color) {
            view.setColor(color)
        }
        // Only a change between null and non-null rebinds the listener; replacing one non-null
        // listener with another leaves the old one on the view.
        if ((clickListener == null) != (previousModelWithUpdatedValues.clickListener == null)) {
            view.setClickListener(clickListener)
        }
        if (itemSelected != previousModelWithUpdatedValues.itemSelected) {
            view.setItemSelected(itemSelected)
        }
        if (previousModelWithUpdatedValues.iconSizeDp.compareTo(iconSizeDp) != 0) {
            view.setIconSizeDp(iconSizeDp)
        }
    }

    public override fun h(parent: ViewGroup): View {
        val imageView = RemoveBackgroundViewModel(parent.context, null)
        // -2 is WRAP_CONTENT for both width and height; the real size is applied later in a
        // through updateLayoutParams.
        imageView.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
        return imageView
    }

    /**
     * Always throws, since the view comes from h rather than from an inflated layout.
     */
    public override fun i(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returns the full count it is given, so the swatch takes a whole row of a grid.
     */
    public override fun j(totalSpanCount: Int): Int {
        return totalSpanCount
    }

    public override fun k(): Int {
        return 0
    }

    /**
     * Overridden only so the call returns this model with its narrowed type.
     */
    public override fun l(id: Long): EpoxyModel<RemoveBackgroundViewModel> {
        super.l(id)
        return this
    }

    /**
     * Clears the listener so the view no longer holds this model's callback once unbound.
     */
    public override fun t(view: RemoveBackgroundViewModel) {
        view.setClickListener(null)
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ColorSwatchModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that: ColorSwatchModel = other
        if (color != that.color) {
            return false
        }
        if (itemSelected != that.itemSelected) {
            return false
        }
        if (that.iconSizeDp.compareTo(iconSizeDp) != 0) {
            return false
        }
        // Listeners match when both are null or both non-null, mirroring the check in f.
        return (clickListener == null) == (that.clickListener == null)
    }

    public override fun hashCode(): Int {
        // 28629151 is 31^5
        var result: Int = super.hashCode() * 28629151
        result = (result + (color?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)
        // A zero size contributes 0 and any other size contributes its raw float bits.
        result = (result * 31 + (if (iconSizeDp != 0.0f) iconSizeDp.toBits() else 0)) * 31
        return result + (if (clickListener != null) 1 else 0)
    }

    public override fun toString(): String {
        // The prefix comes from an external constant, and the superclass description is appended
        // after the closing brace.
        return StringBuilder(smWsPWSRwIAML.VlbHN).append(color).append(", itemSelected_Boolean=")
                .append(itemSelected).append(", iconSizeDp_Float=").append(iconSizeDp)
                .append(", clickListener_OnClickListener=").append(clickListener).append("}").append(
                        super.toString()
                ).toString()
    }
}
