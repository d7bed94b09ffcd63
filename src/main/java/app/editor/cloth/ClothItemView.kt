package app.editor.cloth

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.viewbinding.ViewClothItemBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.ClothItem

class ClothItemView(context: Context) : FrameLayout(context, null) {

    var itemSelected = false

    var clickListener: OnClickListener? = null

    val binding: ViewClothItemBinding

    var item: ClothItem? = null

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.editor_cloth_item_view, this, false)
        addView(layout)
        binding = ViewClothItemBinding.bind(layout)
    }
}
