/*
 * Epoxy model view for one full-width collection item: after Epoxy sets the url, pro flag and
 * click callback, useProps loads the url through Coil with a placeholder for loading and failure,
 * shows the pro badge only when requirePro is true, and attaches the listener to the whole row.
 */
package app.ui.collection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.EditorSubMenuCollectionItemViewBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CollectionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding =
        EditorSubMenuCollectionItemViewBinding.inflate(LayoutInflater.from(context), this)

    @set:ModelProp
    lateinit var url: String

    @set:ModelProp
    var requirePro: Boolean = false

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    @AfterPropsSet
    fun useProps() {
        binding.image.load(url) {
            placeholder(R.drawable.ic_image_place_holder)
            error(R.drawable.ic_image_place_holder)
        }

        // GONE rather than INVISIBLE, so the hidden badge takes no layout space.
        binding.imPro.visibility = if (requirePro) View.VISIBLE else View.GONE

        setOnClickListener(clickListener)
    }
}
