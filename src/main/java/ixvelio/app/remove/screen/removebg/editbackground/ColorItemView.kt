/*
 * Shows one colour swatch in an Epoxy list: a card whose image view is filled from a colour
 * string, with two frame views that appear only while the item is selected. The constructor
 * inflates color_item_view and resolves its three children into binding, failing at once if any
 * child is missing. Epoxy calls the prop setters during binding and then useProps, which reads
 * color, itemSelected and clickListener together. color is lateinit, so useProps throws if it runs
 * before color has been set.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.imageview.ShapeableImageView
import database.dao.ButtonAction
import ixvelio.app.remove.R
import viewbinding.ViewFinder as ViewLookup

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class ColorItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {

    /**
     * Holds the image view as first and the two selection frames as second and third, in the order
     * bindViews passes them in.
     */
    val binding: ButtonAction

    @set:ModelProp
    lateinit var color: String
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null
    @set:ModelProp
    var itemSelected: Boolean = false
    @set:ModelProp
    lateinit var colorType: ColorCategory

    init {
        LayoutInflater.from(context).inflate(R.layout.color_item_view, this)
        // Must run after the inflate above, because bindViews searches this card's children.
        binding = bindViews()
        // Corner radius and elevation come from dimension resources and are converted from pixel
        // sizes to the floats that CardView expects.
        radius = resources.getDimensionPixelSize(R.dimen.margin_3).toFloat()
        cardElevation = resources.getDimensionPixelSize(R.dimen.card_elevation_default).toFloat()
    }

    // Looks up the inflated children and fails with the id of the first one that is missing.
    private fun bindViews(): ButtonAction {
        // missingId always holds the id being looked up, so the exception below names the first
        // absent child, for example selected_bg1 when only image_view was found.
        var missingId = R.id.image_view
        val imageView = ViewLookup.findChildViewById(R.id.image_view, this) as ShapeableImageView?
        if (imageView != null) {
            missingId = R.id.selected_bg1
            val selectedBg1: View? = ViewLookup.findChildViewById(R.id.selected_bg1, this)
            if (selectedBg1 != null) {
                missingId = R.id.selected_bg2
                val selectedBg2: View? = ViewLookup.findChildViewById(R.id.selected_bg2, this)
                if (selectedBg2 != null) {
                    return ButtonAction(this, imageView, selectedBg1, selectedBg2)
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** Shows the colour (an unparsable one as transparent), the selection frame and the click. */
    @AfterPropsSet
    fun useProps() {
        val imageView = binding.first as ShapeableImageView
        val parsedColor = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            0
        }
        // Zero covers both a failed parse and a fully transparent colour. For example, "#00000000"
        // gives 0 and shows the transparent circle drawable, while "#FF0000" gives a non-zero
        // value and fills the image red.
        if (parsedColor == 0) {
            imageView.setBackgroundResource(R.drawable.ic_transparent_circle)
        } else {
            imageView.setBackgroundColor(parsedColor)
        }
        binding.second.visibility = if (itemSelected) View.VISIBLE else View.GONE
        binding.third.visibility = if (itemSelected) View.VISIBLE else View.GONE
        setOnClickListener(clickListener)
    }
}
