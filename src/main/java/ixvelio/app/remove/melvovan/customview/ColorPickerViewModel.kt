/*
 * The setters record the icon size and the listener on the model after calling onMutation. bind
 * copies both values onto the view's own fields. a then sizes the view square from the copied size
 * and attaches the copied listener. buildView makes the view in code with wrap-content margin
 * params, which a later resizes, and unbind clears only the view's stored listener.
 */
package ixvelio.app.remove.melvovan.customview

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import util.dpToPx

/** Epoxy model of [ColorPickerView] (written like [ColorSwatchViewModel]): its icon size and click listener. */
class ColorPickerViewModel : com.airbnb.epoxy.TypedModel<ColorPickerView>() {
    /**
     * Stays 0 unless set, and bind copies it over the view's own default of 40.
     */
    var iconSizeDp: Float = 0f

    var clickListener: WrappedEpoxyModelClickListener<ColorPickerViewModel, ColorPickerView>? = null

    fun iconSizeDp(iconSizeDp: Float): ColorPickerViewModel {
        onMutation()
        this.iconSizeDp = iconSizeDp
        return this
    }

    fun clickListener(
        clickListener: WrappedEpoxyModelClickListener<ColorPickerViewModel, ColorPickerView>?
    ): ColorPickerViewModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun a(position: Int, view: ColorPickerView) {
        u(position, "The model was changed during the bind call.")
        // Reads the view's fields rather than the model's, so bind must have run first; the cast
        // holds because buildView gave the view margin params.
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = view.iconSizeDp.dpToPx()
        layoutParams.height = view.iconSizeDp.dpToPx()
        view.layoutParams = layoutParams
        view.setOnClickListener(view.clickListener)
    }

    override fun b(position: Int, view: ColorPickerView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun bind(view: ColorPickerView) {
        view.clickListener = clickListener
        view.iconSizeDp = iconSizeDp
    }

    override fun bind(view: ColorPickerView, previouslyBoundModel: EpoxyModel<*>) = bind(view)

    override fun buildView(parent: ViewGroup): View {
        val view = ColorPickerView(parent.context, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
        return view
    }

    override fun unbind(view: ColorPickerView) {
        view.clickListener = null
    }

    /** No layout type of its own: Epoxy gives the programmatic view a type per model class. */
    override fun k(): Int = 0

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ColorPickerViewModel || !super.equals(other)) return false
        if (other.iconSizeDp.compareTo(iconSizeDp) != 0) return false
        // Listeners count as equal whenever both are set or both are unset, and hashCode mirrors
        // this with 1 or 0, so two models that differ only in their listener object compare equal.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 31 + java.lang.Float.floatToIntBits(iconSizeDp)
        return result * 31 + (if (clickListener != null) 1 else 0)
    }
}
