/*
 * An Epoxy model that carries a Template, a grid column key, a max dimension and a click listener
 * to a HomeTemplateWhiteItemView. The full bind copies all four onto the view, while the bind that
 * takes a previous model pushes only the ones that differ. Method a then reads them back from the
 * view to set aspect ratios, width, the thumbnail and the title. equals and hashCode compare the
 * three values but only whether a listener is present. unbind clears the listener on the view.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import ratio.getAspectRatioText
import ratio.getAspectRatioValue
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import app.util3.Utils
import java.util.BitSet

class HomeTemplateWhiteItemViewModel : EpoxyModel<HomeTemplateWhiteItemView>(),
    GeneratedModel<HomeTemplateWhiteItemView> {

    var item: Template? = null

    var gridCol: String? = null

    /**
     * Bit 0 stands for item and bit 1 for gridCol, the two values addTo requires.
     */
    val assignedAttributes = BitSet(4)

    var maxDimension: String? = null

    var clickListener: HomeTemplateClickListener? = null

    // Runs after the properties are set on the view and lays it out from them.
    override fun a(position: Int, holder: HomeTemplateWhiteItemView) {
        u(position, "The model was changed during the bind call.")
        val binding = holder.binding
        // The frame always takes the item's own ratio text, while the container prefers
        // holder.aspectRatio and falls back to the item's ratio only when that is null.
        binding.frame.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = getAspectRatioText(holder.item)
        }
        binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = holder.aspectRatio ?: getAspectRatioText(holder.item)
        }
        val size = TemplateHelper.calculateSize(holder.sizeKey, getAspectRatioValue(holder.item))
        // The width is overridden only when calculateSize returns a size, and its first component
        // is truncated to whole pixels.
        if (size != null) {
            holder.updateLayoutParams { width = (size.a as Number).toInt() }
        }
        // If the lookup on sizeKey yields null the divisor is 2, so a 1080-pixel-wide screen gives
        // a thumbnail width of 540.
        val ratio = eq.o_2.B(holder.sizeKey) ?: 2f
        val thumbnailWidth = Resources.getSystem().displayMetrics.widthPixels / ratio
        val url = holder.item.optimizeThumbnailUrl
        // A usable URL is loaded into a fixed square of thumbnailSize with a placeholder drawable;
        // otherwise the image fills its parent and TemplateHelper draws it at the computed width.
        if (url != null && !eq.h_2.X(url)) {
            binding.image.apply {
                val imageLoader = a9.a_2.a(context)
                val request = l9.i_2(context)
                request.c = url
                request.g(this)
                request.d(R.drawable.ic_image_place_holder)
                imageLoader.b(request.a())
                updateLayoutParams {
                    height = holder.thumbnailSize
                    width = holder.thumbnailSize
                }
            }
        } else {
            binding.image.updateLayoutParams {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            TemplateHelper.bindThumbnail(holder, holder.item, thumbnailWidth.toInt()) {
                holder.showAnonymousDialog()
            }
        }
        // The title comes from the string resource named by titleIdName, then the item's plain
        // title, then an empty string.
        val title = Utils.getStringByName(holder.context, holder.item.titleIdName) ?: holder.item.title ?: ""
        binding.title.run {
            // The same eq.h_2.X test used for the URL decides whether the title view is hidden.
            this.visibility = if (!eq.h_2.X(title)) View.VISIBLE else View.GONE
            this.text = title
        }

        holder.setOnClickListener(holder.itemClickListener)
    }

    override fun b(position: Int, holder: HomeTemplateWhiteItemView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
        addWithDebugValidation(controller)
        // The model is already added to the controller when these checks run, and gridCol is
        // checked before item.
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(holder: HomeTemplateWhiteItemView) {
        holder.setClickListener(clickListener)
        holder.setMaxDimension(maxDimension)
        holder.setGridCol(gridCol)
        holder.setItem(item)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is HomeTemplateWhiteItemViewModel) {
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
        if (maxDimension != other.maxDimension) {
            return false
        }
        // Two models holding different non-null listeners are equal, which matches hashCode adding
        // only 1 or 0 for the listener.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun bind(holder: HomeTemplateWhiteItemView, previouslyBoundModel: EpoxyModel<*>) {
        // With no previous model of this type to compare, every property is set.
        if (previouslyBoundModel !is HomeTemplateWhiteItemViewModel) {
            bind(holder)
            return
        } else {

            // Replacing one non-null listener with another is not pushed to the view here, since
            // only a change in presence counts.
            if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
                holder.setClickListener(clickListener)
            }
            if (maxDimension != previouslyBoundModel.maxDimension) {
                holder.setMaxDimension(maxDimension)
            }
            if (gridCol != previouslyBoundModel.gridCol) {
                holder.setGridCol(gridCol)
            }
            if (item != previouslyBoundModel.item) {
                holder.setItem(item)
            }
        }
    }

    override fun buildView(parent: ViewGroup): View {
        // The view is built in code, which is why getDefaultLayout throws instead of naming a
        // layout.
        val view = HomeTemplateWhiteItemView(parent.context, null)
        view.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 28629151
        result = (result + (item?.hashCode() ?: 0)) * 31
        result = (result + (gridCol?.hashCode() ?: 0)) * 31
        return (result + (maxDimension?.hashCode() ?: 0)) * 31 + (if (clickListener != null) 1 else 0)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    // Spans all columns.
    override fun j(spanCount: Int): Int {
        return spanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<HomeTemplateWhiteItemView> {
        super.id(id)
        return this
    }

    override fun unbind(holder: HomeTemplateWhiteItemView) {
        // Clearing the listener keeps a recycled view from calling back into this model's
        // listener.
        holder.setClickListener(null)
    }

    override fun toString(): String {
        return "HomeTemplateWhiteItemViewModel_{item_Template=$item, gridCol_String=$gridCol" +
            ", maxDimension_String=$maxDimension, clickListener_OnClickListener=$clickListener}" + super.toString()
    }
}
