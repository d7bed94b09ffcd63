/*
 * Describes the same full-width template cell as TemplateItemModel, but it builds a
 * TemplateItemViewRatio1080x1440, so the preview frame keeps a fixed 1080:1440 ratio whatever the
 * item. item and gridCol must be assigned before addTo, or it throws; clickListener and loadMore
 * are optional. bind or the diff bind copies the values onto the view, and handlePostBind then
 * calls render, which lays the cell out and starts the thumbnail load. equals and hashCode treat
 * the callbacks only as present or absent.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import ixvelio.app.remove.melvovan.data.template.Template

class TemplateItemRatio1080x1440Model : EpoxyModel<TemplateItemViewRatio1080x1440>(),
    GeneratedModel<TemplateItemViewRatio1080x1440> {

    /**
     * The bit is set before the field is written; any value counts as assigned, and a null item
     * still fails item!! in bind.
     */
    var item: Template? = null
        set(value) {
            assignedAttributes.set(0)
            field = value
        }

    var gridCol: String? = null
        set(value) {
            assignedAttributes.set(1)
            field = value
        }

    // Bit 0 is set once item has been assigned, bit 1 once gridCol has been assigned.
    val assignedAttributes = BitSet(4)

    var clickListener: HomeTemplateClickListener? = null

    var loadMore: (() -> Unit)? = null

    /**
     * Calls render once bind has assigned every property; the applyAspectRatio calls inside render
     * use this view's fixed-ratio override.
     */
    override fun handlePostBind(objectToBind: TemplateItemViewRatio1080x1440, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        objectToBind.render()
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        objectToBind: TemplateItemViewRatio1080x1440,
        position: Int
    ) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * The check runs after the model has already reached the controller; gridCol is tested first,
     * so it is the one reported when both values are missing.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun buildView(parent: ViewGroup): TemplateItemViewRatio1080x1440 {
        return TemplateItemViewRatio1080x1440(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun bind(view: TemplateItemViewRatio1080x1440) {
        view.clickListener = clickListener
        view.gridCol = gridCol!!
        view.loadMore = loadMore
        view.item = item!!
    }

    /**
     * When the previous model is of another class, all values are copied. Otherwise gridCol and
     * item are reassigned only when they are unequal, and each callback only when it changes
     * between null and non-null, so replacing one non-null listener with another leaves the
     * earlier one on the view.
     */
    override fun bind(view: TemplateItemViewRatio1080x1440, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is TemplateItemRatio1080x1440Model) {
            view.clickListener = clickListener
            view.gridCol = gridCol!!
            view.loadMore = loadMore
            view.item = item!!
        } else {
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            if (gridCol != previouslyBoundModel.gridCol) {
                view.gridCol = gridCol!!
            }
            if ((loadMore == null) != (previouslyBoundModel.loadMore == null)) {
                view.loadMore = loadMore
            }
            if (item != previouslyBoundModel.item) {
                view.item = item!!
            }
        }
    }

    /**
     * Drops both callbacks so a recycled view holds no reference to this model's handlers; item
     * and gridCol are left in place.
     */
    override fun unbind(view: TemplateItemViewRatio1080x1440) {
        view.clickListener = null
        view.loadMore = null
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Spans every column, so in a 2-span grid it takes both.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<TemplateItemViewRatio1080x1440> {
        super.id(id)
        return this
    }

    /**
     * Callbacks count only by presence, so two models that differ just in which non-null listener
     * they carry are equal and need no rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TemplateItemRatio1080x1440Model) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (gridCol != other.gridCol) {
            return false
        }
        if ((clickListener == null) != (other.clickListener == null)) {
            return false
        }
        return (loadMore == null) == (other.loadMore == null)
    }

    /**
     * Each nullable value contributes its hashCode or 0, and each callback contributes 1 if set,
     * else 0, with every step multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = super.hashCode() * 28629151
        result = (result + (item?.hashCode() ?: 0)) * 31
        result = (result + (gridCol?.hashCode() ?: 0)) * 31 + (if (clickListener != null) 1 else 0)
        return result * 31 + (if (loadMore != null) 1 else 0)
    }

    override fun toString(): String {
        return "HomeTemplateItemViewRatio1080_1440Model_{item_Template=$item, gridCol_String=$gridCol" +
            ", clickListener_OnClickListener=$clickListener}" + super.toString()
    }
}
