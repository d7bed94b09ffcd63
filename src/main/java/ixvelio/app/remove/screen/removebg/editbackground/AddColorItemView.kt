/*
 * Inflates the add-colour card's layout into the card and styles it with elevation, a corner
 * radius and the theme's ripple foreground. Once Epoxy has set the props, the click callback
 * becomes the card's click listener.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R

/**
 * The colour picker's item at the head of the colour list. Written from the view code the
 * decompiled AddColorItemViewModel holds (its buildView and bind).
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class AddColorItemView(context: Context) : CardView(context, null) {
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.add_color_item_view, this)
        // If the layout has no image_view, this fails at once with that view's resource name; the
        // view it finds is not kept.
        findViewById<ShapeableImageView>(R.id.image_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(R.id.image_view))
            )
        cardElevation = resources.getDimensionPixelSize(R.dimen.card_elevation_default).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.margin_3).toFloat()
        val typedValue = TypedValue()
        // Resolving selectableItemBackground from the theme gives the resource id of the ripple
        // drawable used as the foreground.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
    }

    @AfterPropsSet
    fun useProps() {
        // This runs after each bind, so a null callback clears the card's listener as well.
        setOnClickListener(clickListener)
    }
}
