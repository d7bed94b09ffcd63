/*
 * An Epoxy model that creates an AddTextItemView in code and copies three props onto it: item,
 * itemSelected and clickListener. When the controller adds the model, c registers it and rejects
 * it if item's setter never ran, which bit 0 of __assignedFields tracks. On bind, every prop is
 * copied for a fresh view or a different model type; otherwise only the props that differ are
 * copied. Then a calls the view's bindItem so the view redraws from the assigned values. equals
 * and hashCode compare item and itemSelected by value, but the listener only by whether one is
 * present.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.view.View
import android.view.ViewGroup
import background.MutableState
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import fc.jzOL.mHIXrvEQZyq
import java.util.BitSet
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextItemViewModel : EpoxyModel<AddTextItemView>(), GeneratedModel<AddTextItemView> {

    override fun buildView(parent: ViewGroup?): View {
        val context = parent!!.context
        val view = AddTextItemView(context, null)
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which matches the view's
        // WRAP_WIDTH_WRAP_HEIGHT annotation.
        view.layoutParams = ViewGroup.MarginLayoutParams(-2,-2)
        return view
    }

    /**
     * Only bit 0, for item, is ever set here; it records that the setter ran, whatever value it
     * was given.
     */
    val __assignedFields: BitSet = BitSet(3)

    var item: TextItem? = null
        set(value) { field = value; __assignedFields.set(0) }

    var itemSelected = false

    var clickListener: MutableState? = null

    override fun i(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun bind(view: AddTextItemView) {
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        view.item = item!!
    }

    override fun bind(view: AddTextItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is AddTextItemViewModel) {
            view.clickListener = clickListener
            view.itemSelected = itemSelected
            view.item = item!!
            return
        }
        // Listeners are compared by presence alone, as in equals, so replacing one non-null
        // listener with another does not reassign it here.
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            view.clickListener = clickListener
        }
        if (itemSelected != previouslyBoundModel.itemSelected ) {
            view.itemSelected = itemSelected
        }
        if (item != previouslyBoundModel.item ) {
            view.item = item!!
        }
    }

    override fun j(fullSpanSize: Int): Int {
        return fullSpanSize
    }

    override fun k(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<AddTextItemView> {
        super.id(id)
        return this
    }

    override fun c(controller: EpoxyController) {
        controller.addInternal(this)
        d(controller)
        if (!this.__assignedFields.get(0)) {
            throw IllegalStateException(mHIXrvEQZyq.rnEQp)
        }
    }

    /**
     * Unbinding drops the view's reference to the listener.
     */
    override fun unbind(view: AddTextItemView) {
        view.clickListener = null
    }

    override fun hashCode(): Int {
        // 31^5
        var result = super.hashCode() * 28629151
        result = result + (item?.hashCode() ?: 0)
        // Example: if super.hashCode() and item's hash are both 0, selected is true and a listener
        // is set, result goes 0, then 1, then 32.
        result = 31 * result + (if (itemSelected) 1 else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddTextItemViewModel) return false
        if (!super.equals(other)) return false

        val that = other as AddTextItemViewModel

        if (item != that.item) {
            return false
        }
        if (itemSelected != that.itemSelected) {
            return false
        }
        return (clickListener == null) == (that.clickListener == null)
    }

    override fun toString(): String {
        return "AddTextItemViewModel_{" +
                "item_TextItem=" + item +
                ", itemSelected_Boolean=" + itemSelected +
                ", clickListener_OnClickListener=" + clickListener +
                "}" +
                super.toString()
    }

    /**
     * This runs after the props are copied, so bindItem sees the new item and selection.
     */
    override fun a(position: Int, view: AddTextItemView) {
        u(position, "The model was changed during the bind call.")
        view.bindItem()
    }

    override fun b(position: Int, view: AddTextItemView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

}
