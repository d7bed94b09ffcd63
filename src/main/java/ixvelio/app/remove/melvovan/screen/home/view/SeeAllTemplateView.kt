/*
 * Defines the see-all card for which Epoxy generates SeeAllTemplateViewModel_, the model the home
 * controller appends after a category's previews. The view is a vertical, centered LinearLayout
 * that holds the inflated see-all layout.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.databinding.HomeTemplateSeeAllBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SeeAllTemplateView @JvmOverloads constructor(context: Context) :
    LinearLayout(context, null) {
    val binding = HomeTemplateSeeAllBinding.inflate(LayoutInflater.from(context), this)

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
}
