/*
 * Builds the Epoxy list item for one collage layout choice. Epoxy sets each prop through its
 * setter and then calls bind, which reads the template, direction, selection and click listener
 * together. The constructor inflates the layout into this frame and looks up three child views,
 * throwing NullPointerException if any is missing. bind then picks the thumbnail URL by direction,
 * loads it, and shows or hides the selection view and the Pro badge.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.layout

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.dispatch.CollageLayoutItemBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import viewbinding.ViewFinder
import app.async.AppUtils
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class CollageLayoutItemView(context: Context) : FrameLayout(context, null) {

    /**
     * Being lateinit, the template must be set by Epoxy before bind runs, or reading it throws.
     */
    @set:ModelProp
    lateinit var template: Template
    @set:ModelProp
    var itemSelected = false
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null
    val binding: CollageLayoutItemBinding
    /**
     * Not nullable, so it needs a value before any prop is set; the constructor gives it SQUARE.
     */
    @set:ModelProp
    var direction: ShapeKind

    init {
        // Passing this as the root attaches the inflated views straight to this frame, so the
        // lookups below search this view.
        inflate(context, R.layout.collage_layout_item_view, this)
        val selectedLayout = ViewFinder.findChildViewById(R.id.collage_selected_layout, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.collage_selected_layout))
        val premiumIcon = ViewFinder.findChildViewById(R.id.ic_premium, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ic_premium))
        val layoutImage = ViewFinder.findChildViewById(R.id.img_layout, this) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.img_layout))
        binding = CollageLayoutItemBinding(this, selectedLayout, premiumIcon, layoutImage, 13)
        direction = ShapeKind.SQUARE
    }

    /**
     * Shows the layout's thumbnail for the ratio's [direction] (square: the optimized thumbnail,
     * vertical and horizontal: the layout thumbnails of that name), the selection and the Pro badge.
     */
    @AfterPropsSet
    fun bind() {
        val thumbnailUrl = when (direction) {
            ShapeKind.SQUARE -> template.optimizeThumbnailUrl
            // Vertical reads the map at position 1 and horizontal the one at position 0; a null
            // layoutThumbnails list or a missing key yields a null URL.
            ShapeKind.VERTICAL -> template.layoutThumbnails?.get(1)?.get("vertical")
            ShapeKind.HORIZONTAL -> template.layoutThumbnails?.get(0)?.get("horizontal")
        }
        val thumbnail = binding.quaternary as ImageView
        thumbnail.load(thumbnailUrl)
        // The selected state lets state-based drawables on the thumbnail change with the
        // selection.
        thumbnail.isSelected = itemSelected
        (binding.secondary as View).visibility = if (itemSelected) View.VISIBLE else View.INVISIBLE
        (binding.primary as CollageLayoutItemView).setOnClickListener(clickListener)
        (binding.tertiary as ImageView).visibility = if (AppUtils.booleanOrFalse(template.requiredPro)) View.VISIBLE else View.GONE
    }
}
