/*
 * Epoxy-generated chip showing one size ratio's text. The constructor sets its fixed look. Epoxy
 * then sets the three props and calls `useProps`, which applies the selection, text, click
 * listener and colour.
 */
package ixvelio.app.remove.screen.profilephoto

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ProfilePhotoConfig
import utils.dpInt

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class ProfilePhotoRatioView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatTextView(context, attributeSet) {
    /**
     * Lateinit: `useProps` reads it, so it must be bound first or access throws.
     */
    @set:ModelProp
    lateinit var item: ProfilePhotoConfig.ProfilePhotoRatio

    @set:ModelProp
    var itemSelected: Boolean = false

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    init {
        setBackgroundResource(R.drawable.bg_selector_rounded_gray)
        setPadding(16f.dpInt, 0, 16f.dpInt, 0)
        setTextAppearance(R.style.text_bold_very_small)
        isClickable = true
        isFocusable = true
        gravity = Gravity.CENTER
    }

    /**
     * Epoxy calls this once all props are set for a bind.
     */
    @AfterPropsSet
    fun useProps() {
        // Selected state picks the variant of the selector background set in `init`.
        isSelected = itemSelected
        text = item.text
        setOnClickListener(clickListener)
        val textColor = ContextCompat.getColor(context, if (itemSelected) R.color.blue_500 else R.color.ink500)
        setTextColor(textColor)
        // Overrides the wrap height from autoLayout with a fixed 36 dp; `updateLayoutParams` needs
        // layout params already attached.
        updateLayoutParams<ViewGroup.LayoutParams> {
            height = 36f.dpInt
        }
    }
}
