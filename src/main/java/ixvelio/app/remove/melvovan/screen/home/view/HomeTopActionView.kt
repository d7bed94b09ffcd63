/*
 * Inflates the home_top_action_view layout into a frame, checks that three required child views
 * exist and exposes them through a CollectionItemBinding. Epoxy sets clickListener, then calls
 * bindClicks once all props are set, and bindClicks attaches that single listener to two views of
 * the binding.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import databinding.CollectionItemBinding
import ixvelio.app.remove.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HomeTopActionView(context: Context) : FrameLayout(context, null) {


    val binding: CollectionItemBinding = run {
        LayoutInflater.from(context).inflate(R.layout.home_top_action_view, this)
        // id is advanced before each lookup, so the exception names the first required view that
        // is missing.
        var id = R.id.btn_add_bg
        val addBgButton = jg.f1_2.q(R.id.btn_add_bg, this) as ConstraintLayout?
        if (addBgButton != null) {
            id = R.id.btn_stock_library
            val stockLibraryButton = jg.f1_2.q(R.id.btn_stock_library, this) as LinearLayout?
            if (stockLibraryButton != null) {
                id = R.id.no_image_container
                if (jg.f1_2.q(R.id.no_image_container, this) as LinearLayout? != null) {
                    return@run CollectionItemBinding(this, addBgButton, stockLibraryButton, 6)
                }
            }
        }
        // This is reached only when one of the three lookups returns null.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    /** Written from its model's bind: both areas (add background, stock library) share [clickListener]. */
    @AfterPropsSet
    fun bindClicks() {
        // A null clickListener removes the click handler from both views.
        binding.vRemove.setOnClickListener(clickListener)
        binding.gradientBg.setOnClickListener(clickListener)
    }

}
