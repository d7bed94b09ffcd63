package app.ui.collection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ixvelio.app.remove.databinding.EditorSubMenuItemCollectionCategoryBinding

class CategoryItemView(context: Context) : FrameLayout(context) {

    private val binding =
        EditorSubMenuItemCollectionCategoryBinding.inflate(LayoutInflater.from(context), this)

    lateinit var title: String

    var url: String? = null

    var itemSelected: Boolean = false

    var clickListener: View.OnClickListener? = null
}
