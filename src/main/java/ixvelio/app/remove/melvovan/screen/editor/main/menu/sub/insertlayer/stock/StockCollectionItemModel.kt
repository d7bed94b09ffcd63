/*
 * Epoxy model that shows one stock collection in a StockCollectionItemView. The required item and
 * an optional click listener are set through chained setters, checked when the model is added to a
 * controller, copied into the view on bind, and then rendered in handlePostBind as a title and a
 * preview image. Equality and hashing compare the item but only whether a listener exists, so a
 * fresh listener lambda on each rebuild does not count as a change.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.unity3d.services.store.gpbl.proxies.uc.HsEXkfArgLMtj
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import java.util.BitSet
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem

class StockCollectionItemModel : EpoxyModel<StockCollectionItemView>(), GeneratedModel<StockCollectionItemView> {
    var item: StockCollectionItem? = null

    // Bit 0 marks that the required item has been set.
    val assignedAttributes = BitSet(2)

    var clickListener: WrappedEpoxyModelClickListener<StockCollectionItemModel, StockCollectionItemView>? = null

    /**
     * Marks the required item as set; onMutation runs before the field changes so Epoxy's
     * validation can catch changes to a model already added to a controller.
     */
    fun item(item: StockCollectionItem): StockCollectionItemModel {
        assignedAttributes.set(0)
        onMutation()
        this.item = item
        return this
    }

    /**
     * The listener is wrapped so Epoxy can pass it the model, view and position; no assigned bit
     * is set here because the listener is optional.
     */
    fun clickListener(
        listener: OnModelClickListener<StockCollectionItemModel, StockCollectionItemView>
    ): StockCollectionItemModel {
        onMutation()
        clickListener = WrappedEpoxyModelClickListener(listener)
        return this
    }

    /**
     * Runs after bind, so view.item and view.clickListener are already filled in here; a missing
     * preview or a failed load shows the same placeholder drawable.
     */
    override fun handlePostBind(view: StockCollectionItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = view.binding
        binding.tvTitle.text = view.item.title
        val image = binding.image
        val previewUrl = view.item.previewUrl
        val imageLoader = ImageLoaderProvider.get(image.context)
        val request = ImageRequestBuilder(image.context)
        request.data = previewUrl
        request.target(image)
        request.placeholder(R.drawable.ic_image_place_holder)
        request.error(R.drawable.ic_image_place_holder)
        imageLoader.enqueue(request.build())
        view.setOnClickListener(view.clickListener)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: StockCollectionItemView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    /**
     * Throws when item was never set, so every model that gets added can later bind without item
     * being null.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(view: StockCollectionItemView) {
        view.clickListener = clickListener
        view.item = item!!
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is StockCollectionItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        // Listeners are compared only by presence; for example, two models with the same item and
        // different non-null listeners are equal.
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * When the previous model is also a StockCollectionItemModel, only the fields that differ are
     * pushed to the view; any other previous model gets a full bind.
     */
    override fun bind(view: StockCollectionItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is StockCollectionItemModel) {
            view.clickListener = clickListener
            view.item = item!!
        } else {
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            if (item != previouslyBoundModel.item) {
                view.item = item!!
            }
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val view = StockCollectionItemView(parent.context, null)
        // The cell matches the parent's width and wraps its content's height, since -1 and -2 are
        // MATCH_PARENT and WRAP_CONTENT.
        view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        return view
    }

    /**
     * Mixes the same fields that equals uses: the item's hash, then 1 or 0 for whether a listener
     * is present.
     */
    override fun hashCode(): Int {
        val result = super.hashCode() * 28629151
        return (result + (item?.hashCode() ?: 0)) * 31 + (if (clickListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Used only when no spanSizeOverride is set, and StockCollectionController always sets one.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): StockCollectionItemModel {
        super.id(id)
        return this
    }

    /**
     * Drops the listener stored on the view; item is left as it is and is overwritten on the next
     * bind.
     */
    override fun unbind(view: StockCollectionItemView) {
        view.clickListener = null
    }

    override fun toString(): String {
        return StringBuilder(HsEXkfArgLMtj.AxaQtwqWKiU).append(item).append(", clickListener_OnClickListener=")
            .append(clickListener).append("}").append(super.toString()).toString()
    }
}
