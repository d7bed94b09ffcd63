/*
 * Describes one selectable background-image cell for an Epoxy list, built in code as an
 * ImageBgItemView. The controller fills the model through chained setters. addTo rejects a model
 * with no image. bind copies the image, selection and listener onto the view, and handlePostBind
 * then reads those values back from the view to load the thumbnail and draw the selected or
 * unselected frame. equals, hashCode and the diffing bind treat the click listener only as present
 * or absent, never by identity.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.background

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.google.android.material.imageview.ShapeableImageView
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import java.util.BitSet
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

class ImageBgItemViewModel : EpoxyModel<ImageBgItemView>(), GeneratedModel<ImageBgItemView> {
    /**
     * Required: bind dereferences it with !!, so image() must have been called before the model is
     * bound.
     */
    @JvmField
    var image: ImageGraphicShape? = null

    // Bit 0 marks that an image has been assigned.
    @JvmField
    val requiredFields = BitSet(3)

    /**
     * Chooses which of the two frame styles handlePostBind draws.
     */
    @JvmField
    var itemSelected: Boolean = false

    /**
     * Only whether this is null takes part in equality, hashing and partial rebinding.
     */
    @JvmField
    var clickListener: View.OnClickListener? = null

    // The builder setters the controller calls (ImageBgEpoxyController).
    fun image(image: ImageGraphicShape): ImageBgItemViewModel {
        // onMutation lets Epoxy reject a change to a model that is already added to a controller.
        requiredFields.set(0)
        onMutation()
        this.image = image
        return this
    }

    fun itemSelected(itemSelected: Boolean): ImageBgItemViewModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun clickListener(clickListener: View.OnClickListener?): ImageBgItemViewModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    /**
     * Epoxy runs this after bind, so the view already holds this model's image, selection and
     * listener.
     */
    override fun handlePostBind(view: ImageBgItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = view.binding
        val imageView = binding.image as ShapeableImageView
        // The thumbnail request is enqueued, not run inline, and the loader writes its result into
        // the image view.
        val thumbnailPath = view.image.thumbnailPath
        val imageLoader = ImageLoaderProvider.imageLoader(imageView.context)
        val requestBuilder = ImageRequestBuilder(imageView.context)
        requestBuilder.data = thumbnailPath
        requestBuilder.target(imageView)
        imageLoader.enqueue(requestBuilder.build())
        val selected = view.itemSelected
        val selectedIndicator = binding.selectedIndicator as View
        val shapeableImageView = binding.image as ShapeableImageView
        // When selected, the indicator is VISIBLE (0) and the image is inset by
        // selectedBorderWidth on all sides with no stroke; for example, a width of 6 insets it 6
        // px from each edge. When unselected, the indicator is GONE (8), there is no inset, and
        // the stroke is unselectedBorderWidth.
        if (selected) {
            selectedIndicator.visibility = 0
            val params = shapeableImageView.layoutParams as ViewGroup.MarginLayoutParams
            val margin = view.selectedBorderWidth
            params.setMargins(margin, margin, margin, margin)
            shapeableImageView.layoutParams = params
            shapeableImageView.strokeWidth = 0.0f
        } else {
            selectedIndicator.visibility = 8
            val params = shapeableImageView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            shapeableImageView.layoutParams = params
            shapeableImageView.strokeWidth = view.unselectedBorderWidth.toFloat()
        }
        // Reapplied on every bind so a recycled view carries the current listener.
        view.setOnClickListener(view.clickListener)
    }

    /**
     * Throws if a setter ran between adding the model and binding it.
     */
    override fun handlePreBind(holder: EpoxyViewHolder, view: ImageBgItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    /**
     * Throws IllegalStateException when image() was never called; the check runs after the model
     * has already been handed to the controller.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!requiredFields.get(0)) {
            throw IllegalStateException("A value is required for setImage")
        }
    }

    /**
     * Full bind for a view with no earlier model to compare against.
     */
    override fun bind(view: ImageBgItemView) {
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        view.image = image!!
    }

    /**
     * Two models whose listeners are different non-null objects compare equal, so swapping the
     * listener alone does not make Epoxy see the item as changed.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ImageBgItemViewModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Against an earlier model of this type, only fields that differ are pushed. The listener is
     * pushed only when it switches between null and non-null, matching equals. Any other kind of
     * previous model gets a full bind.
     */
    override fun bind(view: ImageBgItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is ImageBgItemViewModel) {
            view.clickListener = clickListener
            view.itemSelected = itemSelected
            view.image = image!!
        } else {
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                view.clickListener = clickListener
            }
            if (itemSelected != previouslyBoundModel.itemSelected) {
                view.itemSelected = itemSelected
            }
            if (image != previouslyBoundModel.image) {
                view.image = image!!
            }
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val view: View = ImageBgItemView(parent.context)
        // -2 is WRAP_CONTENT for both width and height.
        view.layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
        return view
    }

    override fun hashCode(): Int {
        // Mirrors equals. For example, with no image, selected, and a listener present, the result
        // is ((super.hashCode() * 28629151 + 0) * 31 + 1) * 31 + 1.
        val iHashCode = super.hashCode() * 28629151
        val image = this.image
        return ((iHashCode + (image?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)) * 31 + (if (clickListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        // Views come from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Each cell takes the full row of a grid, for example all 4 columns out of 4.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<ImageBgItemView> {
        super.id(id)
        return this
    }

    /**
     * Drops the listener so a recycled view stops calling it; the image and selection stay until
     * the next bind.
     */
    override fun unbind(view: ImageBgItemView) {
        view.clickListener = null
    }

    override fun toString(): String {
        return "ImageBgItemViewModel_{image_ImageGraphicShape=" + image + ", itemSelected_Boolean=" + itemSelected + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }
}
