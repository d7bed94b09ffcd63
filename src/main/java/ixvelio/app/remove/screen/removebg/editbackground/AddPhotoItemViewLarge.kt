/*
 * Inflates the full-width add-photo card with no elevation, the radius_6dp corner radius, the
 * ink50 card colour and the theme's ripple foreground. Once Epoxy has set the props, the click
 * callback becomes the card's click listener.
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
import ixvelio.app.remove.R

/**
 * The full-width add-photo item an empty local photo list shows. Written from the view code the
 * decompiled AddPhotoItemViewLargeModel holds (its buildView and bind).
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AddPhotoItemViewLarge(context: Context) : CardView(context, null) {
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.add_photo_item_view_large, this)
        // Zero elevation keeps this large card flat, unlike the small add-photo card, which uses
        // elevation_banner.
        cardElevation = 0f
        radius = resources.getDimensionPixelSize(R.dimen.radius_6dp).toFloat()
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.ink50))
    }

    @AfterPropsSet
    fun useProps() {
        // This is set again after every bind, so a rebind with a null callback removes the
        // previous listener.
        setOnClickListener(clickListener)
    }
}
