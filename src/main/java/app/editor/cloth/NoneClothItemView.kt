package app.editor.cloth

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.NoneClothItemBinding
import ixvelio.app.remove.R

class NoneClothItemView(context: Context) : FrameLayout(context, null) {

    var itemSelected = false

    var clickListener: OnClickListener? = null

    val binding: NoneClothItemBinding

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.passport_maker_editor_cloth_item_none_view, this, false)
        addView(layout)
        binding = NoneClothItemBinding.bind(layout)
    }
}
