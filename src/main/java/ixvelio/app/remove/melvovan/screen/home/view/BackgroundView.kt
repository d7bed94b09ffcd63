/*
 * An Epoxy model view that shows one background image from a Uri and passes clicks to a listener.
 * Epoxy sets uri and clickListener, then calls showBackground, which pushes both into the inflated
 * layout. The view fills the row width and wraps its height.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.databinding.HomeTemplateGenerateBackgroundViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BackgroundView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)
    /**
     * The binding is inflated with attachToParent set to true, so the layout's root and image
     * become children of this ConstraintLayout when it is constructed.
     */
    private val binding: HomeTemplateGenerateBackgroundViewBinding = HomeTemplateGenerateBackgroundViewBinding.inflate(LayoutInflater.from(context), this, true)

    @set:ModelProp
    lateinit var uri: Uri
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    /** Written from its model's bind: the click goes to the whole view, the image shows [uri]. */
    @AfterPropsSet
    fun showBackground() {
        binding.root.setOnClickListener(clickListener)
        binding.image.setImageURI(uri)
    }
}
