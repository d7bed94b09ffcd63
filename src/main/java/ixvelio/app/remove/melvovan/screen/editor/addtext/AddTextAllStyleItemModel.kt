/*
 * An Epoxy model that binds a TextItem, a selected flag and a click listener onto an
 * AddTextItemView built in code. Each setter calls onMutation, and addTo requires that item was
 * set. Binding against a previous model of the same type writes only the fields that differ.
 * equals and hashCode cover the same fields, and both treat the listener only as present or
 * absent.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import java.util.BitSet

class AddTextAllStyleItemModel : EpoxyModel<AddTextItemView>(), GeneratedModel<AddTextItemView> {

    /**
     * Bit 0 records that item was set. No other bit is ever set here, so item is the only required
     * value.
     */
    val assignedAttributes = BitSet(3)

    var item: TextItem? = null

    var itemSelected = false

    var clickListener: View.OnClickListener? = null

    fun item(item: TextItem): AddTextAllStyleItemModel {
        assignedAttributes.set(0)
        // onMutation throws once the model has been added to a controller, so no field changes
        // after that point.
        onMutation()
        this.item = item
        return this
    }

    fun itemSelected(itemSelected: Boolean): AddTextAllStyleItemModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun clickListener(clickListener: View.OnClickListener?): AddTextAllStyleItemModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    /**
     * addWithDebugValidation records the model's hash so the bind checks below can detect later
     * changes. The item check runs only after the model has already been added.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    /**
     * Throws if the model's hash no longer matches the hash recorded when the model was added.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: AddTextItemView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun handlePostBind(objectToBind: AddTextItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // bindItem is called only after bind has assigned all three fields.
        objectToBind.bindItem()
    }

    override fun bind(view: AddTextItemView) {
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        view.item = item!!
    }

    /**
     * Against a previous model of this type, item is compared with equals and the flag by value.
     * The listener is written only when exactly one of the two models has a null listener.
     */
    override fun bind(view: AddTextItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is AddTextAllStyleItemModel) {
            view.clickListener = clickListener
            view.itemSelected = itemSelected
            view.item = item!!
            return
        }
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            view.clickListener = clickListener
        }
        if (itemSelected != previouslyBoundModel.itemSelected) {
            view.itemSelected = itemSelected
        }
        if (item != previouslyBoundModel.item) {
            view.item = item!!
        }
    }

    /**
     * Only the listener is cleared, so a recycled view stops calling this model's lambda.
     */
    override fun unbind(view: AddTextItemView) {
        view.clickListener = null
    }

    /**
     * Views are built in code at full width and wrapped height, which is why getDefaultLayout
     * throws.
     */
    override fun buildView(parent: ViewGroup): AddTextItemView {
        return AddTextItemView(parent.context, null).apply {
            layoutParams =
                ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Defaults to the full row. A spanSizeOverride set on the model replaces this value.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): AddTextAllStyleItemModel {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is AddTextAllStyleItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        // For example, with a null item, the flag set and a listener present, the result is
        // ((result + 0) * 31 + 1) * 31 + 1.
        val result = super.hashCode() * 28629151
        return ((result + (item?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)) * 31 +
            (if (clickListener != null) 1 else 0)
    }

    override fun toString(): String {
        return "AddTextAllStyleItemViewModel_{item_TextItem=" + item + ", itemSelected_Boolean=" + itemSelected +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
