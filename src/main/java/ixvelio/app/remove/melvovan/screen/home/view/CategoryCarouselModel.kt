/*
 * Epoxy model that sets up a SwipeIndicatorView carousel from a list of child models, a padding
 * choice and fixed prefetch settings. The assignedAttributes bits record which setters were used.
 * addTo rejects the model unless the models bit is set. bind applies padding by priority (Padding
 * object, then resource, then dp) and then hands the models to the view. The two-argument bind
 * compares against the previously bound model and touches only what changed, and unbind cancels
 * the inner controller's pending build and drops the adapter.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

class CategoryCarouselModel : EpoxyModel<SwipeIndicatorView>(), GeneratedModel<SwipeIndicatorView> {

    /**
     * Child models shown in the carousel. addTo throws unless bit 0 has been set, and bind
     * dereferences this field with !!.
     */
    var models: ArrayList<EpoxyModel<*>>? = null

    // Bit 0: models, 1: padding, 3: numViewsToShowOnScreen, 4: initialPrefetchItemCount,
    // 5: paddingRes, 6: paddingDp
    val assignedAttributes = BitSet(7)

    /**
     * Read only when bit 1 is set. equals and the two-argument bind compare its contents, while
     * hashCode only sees whether it is null.
     */
    var padding: Carousel.Padding? = null

    /**
     * The default -1 is passed to setPaddingDp whenever no other padding bit is set.
     */
    var paddingDp: Int = -1

    override fun a(position: Int, holder: SwipeIndicatorView) {
        u(position, "The model was changed during the bind call.")
    }

    override fun b(position: Int, holder: SwipeIndicatorView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
        // Debug validation runs after the model is added to the controller, and only then does the
        // required-models check throw IllegalStateException if bit 0 is clear.
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setModels")
        }
    }

    override fun bind(holder: SwipeIndicatorView) {
        // Padding sources are exclusive by priority: bit 1 wins over 5, and 5 over 6. With none
        // set, the dp value (default -1) is still applied, which overwrites any padding a reused
        // view kept.
        if (assignedAttributes.get(1)) {
            holder.setPadding(padding)
        } else if (assignedAttributes.get(5)) {
            holder.setPaddingRes(0)
        } else if (assignedAttributes.get(6)) {
            holder.setPaddingDp(paddingDp)
        } else {
            holder.setPaddingDp(paddingDp)
        }

        holder.setHasFixedSize(false)

        if (assignedAttributes.get(3)) {
            holder.setNumViewsToShowOnScreen(0.0f)
        } else if (assignedAttributes.get(4)) {
            holder.setInitialPrefetchItemCount(0)
        } else {
            holder.setNumViewsToShowOnScreen(0.0f)
        }

        // Throws NullPointerException if models was never assigned.
        holder.setModels(models!!)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CategoryCarouselModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (models != other.models) {
            return false
        }
        if (padding != other.padding) {
            return false
        }
        if (java.lang.Float.compare(0.0f, 0.0f) != 0) {
            return false
        }
        return paddingDp == other.paddingDp
    }

    /**
     * A previous model of another type falls back to a full bind. Otherwise a property is sent
     * only when it differs or when the previous model used another padding source. For example, an
     * old model with bit 1 and a new one with no padding bits triggers setPaddingDp(paddingDp) to
     * replace the old Padding.
     */
    override fun bind(holder: SwipeIndicatorView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is CategoryCarouselModel) {
            bind(holder)
            return
        }
        val assigned = assignedAttributes
        val previousAssigned = previouslyBoundModel.assignedAttributes
        if (assigned.get(1)) {
            if (previousAssigned.get(1)) {
                if (padding != previouslyBoundModel.padding) {
                    holder.setPadding(padding)
                }
            } else {
                holder.setPadding(padding)
            }
        } else if (!assigned.get(5)) {
            if (assigned.get(6)) {
                if (paddingDp != previouslyBoundModel.paddingDp) {
                    holder.setPaddingDp(paddingDp)
                }
            } else if (previousAssigned.get(1) || previousAssigned.get(5) || previousAssigned.get(6)) {
                holder.setPaddingDp(paddingDp)
            }
        }
        if (assigned.get(3)) {
            if (java.lang.Float.compare(0.0f, 0.0f) != 0) {
                holder.setNumViewsToShowOnScreen(0.0f)
            }
        } else if (!assigned.get(4) && (previousAssigned.get(3) || previousAssigned.get(4))) {
            holder.setNumViewsToShowOnScreen(0.0f)
        }
        // Lists are compared with equals, so an equal but distinct list does not reset the
        // carousel's models.
        if (models != previouslyBoundModel.models) {
            holder.setModels(models!!)
        }
    }

    override fun buildView(parent: ViewGroup): SwipeIndicatorView {
        val view = SwipeIndicatorView(parent.context, null)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height taken from
        // the content.
        view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        return view
    }

    override fun hashCode(): Int {
        // Only the presence of padding is hashed, not its contents; equal models still get equal
        // hashes because equals compares a superset of these fields.
        val result = super.hashCode() * 28629151
        return ((result + (models?.hashCode() ?: 0)) * 31 + (if (padding != null) 14791720 else 0)) * 28629151 +
            paddingDp
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun j(totalSpanCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<SwipeIndicatorView> {
        super.id(id)
        return this
    }

    override fun unbind(holder: SwipeIndicatorView) {
        // Detach the carousel's controller and adapter
        val controller = holder.b
        controller?.cancelPendingModelBuild()
        holder.b = null
        // With removeAndRecycleExistingViews set to true, the old child views are recycled along
        // with dropping the adapter.
        holder.swapAdapter(null, true)
    }

    override fun toString(): String {
        return "HomeCarouselModel_{models_List=" + models + ", padding_Padding=" + padding +
            ", hasFixedSize_Boolean=false, numViewsToShowOnScreen_Float=0.0, initialPrefetchItemCount_Int=0, paddingRes_Int=0, paddingDp_Int=" +
            paddingDp + "}" + super.toString()
    }
}
