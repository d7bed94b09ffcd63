/*
 * A card item for the "no color" choice in the text color list. After Epoxy sets the props,
 * onColorPicked shows tertiary and hides quaternary when selected, the reverse when not, and
 * reapplies the click listener.
 */
package ixvelio.app.remove.screen.editor.addtext.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import app.bridge.Holder
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import media.DataStoreProvider
import ixvelio.app.remove.R

@ModelView(
    autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT,
    saveViewState = false,
)
class NoneColorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CardView(context, attrs) {

    private val binding = Holder.inflateItem(LayoutInflater.from(context), this)

    @set:ModelProp(
        options = [ModelProp.Option.IgnoreRequireHashCode]
    )
    /**
     * Until Epoxy sets it, false leaves quaternary visible and tertiary hidden.
     */
    var itemSelected: Boolean = false

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    init {
        cardElevation = DataStoreProvider.dpToPx(2f).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.margin_3).toFloat()
    }

    @AfterPropsSet
    fun onColorPicked() {
        (binding.tertiary as View).visibility = if (itemSelected) View.VISIBLE else View.GONE
        (binding.quaternary as View).visibility = if (itemSelected) View.GONE else View.VISIBLE
        // The listener is set again on each bind so recycled views don't keep an old listener.
        setOnClickListener(clickListener)
    }
}
