/*
 * Epoxy model for the square template cell that holds a Template, a gridCol string, a click
 * listener and a load-more callback, and copies them onto a HomeTemplateItemViewRatio1_1 created
 * in buildView. Before a controller takes the model, addTo demands that bits 0 and 1 of
 * assignedFields are set. On a rebind, the two-argument bind writes only the properties that
 * differ from the previous model. Template and gridCol are compared by value, and callbacks are
 * compared only by null versus non-null; equals and hashCode follow the same rule. unbind clears
 * the callbacks on recycling.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View
import android.view.ViewGroup
import callback.LoadMoreCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import ixvelio.app.remove.melvovan.data.template.Template

class HomeTemplateItemViewRatio1_1Model : EpoxyModel<HomeTemplateItemViewRatio1_1>(),
        GeneratedModel<HomeTemplateItemViewRatio1_1> {

    var template: Template? = null
    var gridCol: String? = null
    /**
     * According to the addTo messages, bit 0 tracks the item and bit 1 tracks gridCol; the other
     * two bits are never consulted.
     */
    val assignedFields = BitSet(4)

    var clickListener: HomeTemplateClickListener? = null

    var loadMore: LoadMoreCallback? = null

    override fun a(position: Int, `object`: HomeTemplateItemViewRatio1_1) {
        u(position, "The model was changed during the bind call.")
        `object`.render()
    }

    override fun b(position: Int, `object`: HomeTemplateItemViewRatio1_1) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
        addWithDebugValidation(controller)
        // Since gridCol is tested before item, a model with neither set reports the gridCol
        // message. addInternal has already run when either exception is thrown.
        if (!assignedFields.get(1)) {
            throw java.lang.IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedFields.get(0)) {
            throw java.lang.IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(`object`: HomeTemplateItemViewRatio1_1) {
        `object`.clickListener = clickListener
        `object`.gridCol = gridCol
        `object`.loadMore = loadMore
        `object`.item = template
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is HomeTemplateItemViewRatio1_1Model) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (template != other.template) {
            return false
        }
        if (gridCol != other.gridCol) {
            return false
        }
        // Listeners count only by presence, so two models whose click listeners are different
        // non-null objects still compare equal.
        if ((clickListener == null) != (other.clickListener == null)) {
            return false
        }
        if ((loadMore == null) != (other.loadMore == null)) {
            return false
        }
        return true
    }

    override fun bind(
            `object`: HomeTemplateItemViewRatio1_1,
            previousModel: EpoxyModel<*>
    ) {
        // With no earlier model of this type to diff against, every property is written.
        if (previousModel !is HomeTemplateItemViewRatio1_1Model) {
            `object`.clickListener = clickListener
            `object`.gridCol = gridCol
            `object`.loadMore = loadMore
            `object`.item = template
            return
        }
        // The callbacks are reassigned only when their nullness flips, the same rule equals uses.
        if ((clickListener == null) != (previousModel.clickListener == null)) {
            `object`.clickListener = clickListener
        }
        if (gridCol != previousModel.gridCol) {
            `object`.gridCol = gridCol
        }
        if ((loadMore == null) != (previousModel.loadMore == null)) {
            `object`.loadMore = loadMore
        }
        if (template != previousModel.template) {
            `object`.item = template
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val view = HomeTemplateItemViewRatio1_1(parent.context, null)
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        return view
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151 + (template?.hashCode() ?: 0)
        result = 31 * result + (gridCol?.hashCode() ?: 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        // With all four fields null, each step adds 0 and the result is super.hashCode() * 31^8,
        // with Int overflow wrapping.
        result = 31 * result + (if (loadMore != null) 1 else 0)
        return result
    }

    override fun getDefaultLayout(): Int {
        // Views come only from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun j(position: Int): Int {
        return position
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<HomeTemplateItemViewRatio1_1> {
        super.id(id)
        return this
    }

    override fun unbind(`object`: HomeTemplateItemViewRatio1_1) {
        // Only the callbacks are dropped; item and gridCol remain until the next bind replaces
        // them.
        `object`.clickListener = null
        `object`.loadMore = null
    }

    override fun toString(): String {
        return "HomeTemplateItemViewRatio1_1Model_{item_Template=" + template + ", gridCol_String=" + gridCol + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
