package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.EditorSubMenuItemGalleryCategoryBinding
import ixvelio.app.remove.R

class CategoryItemView(context: Context) : FrameLayout(context, null) {

    val binding: EditorSubMenuItemGalleryCategoryBinding =
        EditorSubMenuItemGalleryCategoryBinding.inflate(LayoutInflater.from(context), this)
    var clickListener: View.OnClickListener? = null
    var title: String = ""
    var itemSelected: Boolean = false

    init {
        setBackgroundResource(R.drawable.bg_editor_sub_menu_category)
    }
}
