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
 * The add-photo item at the head of a non-empty local photo list. Written from the view code the
 * decompiled AddPhotoItemViewModel holds (its buildView and bind).
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class AddPhotoItemView(context: Context) : CardView(context, null) {
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.add_photo_item_view, this)
        cardElevation = resources.getDimensionPixelSize(R.dimen.elevation_banner).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.radius_6dp).toFloat()
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
    }

    @AfterPropsSet
    fun useProps() {
        setOnClickListener(clickListener)
    }
}
