/*
 * A card item that takes only a click callback. Its init inflates the pick-item layout, fails fast
 * if the image view is missing, and sets the elevation and corner radius from dimens. It then lays
 * the theme's selectable background over the card as touch feedback, and each bind reapplies the
 * click listener.
 */
package ixvelio.app.remove.screen.editor.addtext.input

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R

@ModelView(
    autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT,
    saveViewState = false,
)
class TextAddColorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.editor_text_color_pick_item_view, this)
        // The inflated layout must contain the image view.
        findViewById<ShapeableImageView>(R.id.image_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.image_view)
            )

        // Elevation and radius come from dimension resources, so they follow the density and
        // resource qualifiers.
        cardElevation = resources.getDimensionPixelSize(R.dimen.card_elevation_default).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.margin_3).toFloat()

        // With resolveRefs set to true, resourceId holds the drawable that the theme's
        // selectableItemBackground points to. It is used as the foreground so the ripple draws
        // over the card content.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
    }

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    @AfterPropsSet
    fun onConstructed() {
        // An unset listener passes null here.
        setOnClickListener(clickListener)
    }
}
