/*
 * Shows one photo thumbnail in an Epoxy list: a card holding an image view and two frame views
 * that are visible only while the item is selected. The constructor inflates photo_item_view and
 * binds those children. After Epoxy has set all props, useProps loads thumbnailUrl into the image
 * with Coil, toggles the frames and installs the click listener. The lateinit props throw if they
 * are read before they are set.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.imageview.ShapeableImageView
import app.dispatch.CollageLayoutItemBinding as CollectionBinding
import ixvelio.app.remove.R
import viewbinding.ViewFinder as ViewLookup

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class PhotoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {

    val binding: CollectionBinding

    @set:ModelProp
    lateinit var photoUrl: String
    @set:ModelProp
    lateinit var thumbnailUrl: String
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null
    /**
     * False by default, which hides both frames.
     */
    @set:ModelProp
    var itemSelected: Boolean = false
    @set:ModelProp
    lateinit var photoType: PhotoCategory

    init {
        LayoutInflater.from(context).inflate(R.layout.photo_item_view, this)
        // Runs after the inflate above so that the child lookups can find the views.
        binding = bindViews()
        radius = resources.getDimensionPixelSize(R.dimen.radius_6dp).toFloat()
        cardElevation = resources.getDimensionPixelSize(R.dimen.elevation_banner).toFloat()
    }

    // Looks up the inflated children and fails with the id of the first one that is missing.
    private fun bindViews(): CollectionBinding {
        // missingId tracks the lookup in progress, so the thrown message names the first child
        // absent from the layout, for example selected_bg2 when only that view is missing.
        var missingId = R.id.image_view
        val imageView = ViewLookup.findChildViewById(R.id.image_view, this) as ShapeableImageView?
        if (imageView != null) {
            missingId = R.id.selected_bg1
            val selectedBg1: View? = ViewLookup.findChildViewById(R.id.selected_bg1, this)
            if (selectedBg1 != null) {
                missingId = R.id.selected_bg2
                val selectedBg2: View? = ViewLookup.findChildViewById(R.id.selected_bg2, this)
                if (selectedBg2 != null) {
                    return CollectionBinding(this, imageView, selectedBg1, selectedBg2, 24)
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** Loads the thumbnail, shows the selection frame and sets the click. */
    @AfterPropsSet
    fun useProps() {
        (binding.secondary as ShapeableImageView).load(thumbnailUrl)
        (binding.tertiary as View).visibility = if (itemSelected) View.VISIBLE else View.GONE
        (binding.quaternary as View).visibility = if (itemSelected) View.VISIBLE else View.GONE
        setOnClickListener(clickListener)
    }
}
