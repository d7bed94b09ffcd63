/*
 * Epoxy model view for one category chip: Epoxy sets the title, image url, selection flag and
 * click callback, then calls useProps once to push them into the inflated binding. Coil loads the
 * url into the image and shows the placeholder while loading and on failure.
 */
package app.ui.collection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import coil.load
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.EditorSubMenuItemCollectionCategoryBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class CategoryItemView(context: Context) : FrameLayout(context) {

    private val binding =
        EditorSubMenuItemCollectionCategoryBinding.inflate(LayoutInflater.from(context), this)

    @set:ModelProp
    lateinit var title: String

    @set:ModelProp
    var url: String? = null

    @set:ModelProp
    var itemSelected: Boolean = false

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    @AfterPropsSet
    fun useProps() {
        binding.image.load(url) {
            placeholder(R.drawable.ic_image_place_holder)
            error(R.drawable.ic_image_place_holder)
        }
        binding.title.text = title
        isSelected = itemSelected
        setOnClickListener(clickListener)
    }
}
