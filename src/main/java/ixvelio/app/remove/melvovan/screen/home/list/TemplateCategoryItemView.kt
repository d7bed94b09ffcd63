/*
 * Shows a custom Epoxy row view for one category. It shows the title, reflects the selected flag
 * through the view's selected state, and attaches the click listener once all props are set.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.AllTemplateCategoryItemViewBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class TemplateCategoryItemView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    /**
     * The init block runs before the binding initializer below because Kotlin runs initializers in
     * declaration order, so the layout is inflated before bind looks for its child views.
     */
    init {
        inflate(context, R.layout.all_template_category_item_view, this)
        setBackgroundResource(R.drawable.bg_editor_sub_menu_category)
    }

    private val binding = AllTemplateCategoryItemViewBinding.bind(this)

    @set:ModelProp
    var title: String = ""


    @set:ModelProp
    var itemSelected: Boolean = false

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    /** Written from its model's bind (TemplateCategoryItemModel): title, selected state, click. */
    @AfterPropsSet
    fun render() {
        binding.tvTitle.text = title
        isSelected = itemSelected
        // Passing null removes any earlier listener from a reused view.
        setOnClickListener(clickListener)
    }

}
