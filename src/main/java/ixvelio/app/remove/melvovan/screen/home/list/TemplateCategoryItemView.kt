package ixvelio.app.remove.melvovan.screen.home.list

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.AllTemplateCategoryItemViewBinding

class TemplateCategoryItemView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    init {
        inflate(context, R.layout.all_template_category_item_view, this)
        setBackgroundResource(R.drawable.bg_editor_sub_menu_category)
    }

    private val binding = AllTemplateCategoryItemViewBinding.bind(this)

    @ModelProp
    var title: String = ""


    @ModelProp
    var itemSelected: Boolean = false

    @CallbackProp
    var clickListener: View.OnClickListener? = null

}
