/*
 * Shows one text-color swatch as a card item in an Epoxy list. Epoxy sets the color, selection and
 * click props, then calls onColorPicked, which paints the swatch from the color string and shows
 * or hides the indicator views by selection state.
 */
package ixvelio.app.remove.screen.editor.addtext.input

import android.content.Context
import android.graphics.Color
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
class TextColorItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(
        context,
        attrs
    ) {

    private val binding = Holder.inflateItem(
        LayoutInflater.from(context),
        this,
    )

    @set:ModelProp
    lateinit var color: String

    @set:ModelProp(
        options = [
            ModelProp.Option.IgnoreRequireHashCode,
        ]
    )
    var itemSelected = false

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    init {
        cardElevation = DataStoreProvider.dpToPx(2.0F).toFloat()
        radius = resources.getDimensionPixelSize(R.dimen.margin_3).toFloat()
    }

    @AfterPropsSet
    fun onColorPicked() {
        (binding.secondary as View).apply {
            // This stays 0 when parseColor throws on an unknown string. A color like "#00000000"
            // also parses to 0, so both cases reach the transparent branch.
            var colorInt = 0
            try {
                colorInt = Color.parseColor(color)
            }catch (e: Exception){}
            // Unparseable or fully transparent colors fall back to the transparent circle drawable.
            if(colorInt == 0){
                setBackgroundResource(R.drawable.ic_transparent_circle)
            }
            else
                setBackgroundColor(colorInt)
        }
        (binding.quaternary as View).visibility = if (itemSelected) {
            View.GONE
        } else {
            View.VISIBLE
        }
        (binding.tertiary as View).visibility = if (itemSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        (binding.quinary as View).visibility = if (itemSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The listener is set again on every bind, so a recycled view always takes the current
        // model's listener.
        setOnClickListener(clickListener)
    }
}
