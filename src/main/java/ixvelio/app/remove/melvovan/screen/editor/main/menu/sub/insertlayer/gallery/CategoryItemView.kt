/*
 * Epoxy view for one album chip: Epoxy sets title, itemSelected and clickListener, then calls
 * useProps, which copies them onto the inflated layout and the view's own state.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import databinding.EditorSubMenuItemGalleryCategoryBinding
import ixvelio.app.remove.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class CategoryItemView(context: Context) : FrameLayout(context, null) {

    val binding: EditorSubMenuItemGalleryCategoryBinding =
        EditorSubMenuItemGalleryCategoryBinding.inflate(LayoutInflater.from(context), this)
    @set:CallbackProp
    var clickListener: View.OnClickListener? = null
    @set:ModelProp
    var title: String = ""
    @set:ModelProp
    var itemSelected: Boolean = false

    init {
        setBackgroundResource(R.drawable.bg_editor_sub_menu_category)
    }

    @AfterPropsSet
    fun useProps() {
        binding.title.text = title
        // The view's selected state is what the background drawable set in init can react to.
        isSelected = itemSelected
        // A null clickListener clears any listener left on a reused view.
        setOnClickListener(clickListener)
    }
}
