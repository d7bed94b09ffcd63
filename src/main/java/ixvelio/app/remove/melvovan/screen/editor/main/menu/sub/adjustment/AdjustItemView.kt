package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import item.AdjustItemBinding

class AdjustItemView(
    context: Context
) : FrameLayout(context, null) {

    val binding = AdjustItemBinding.inflate(LayoutInflater.from(context), this)

    lateinit var title: String
    var icon: Int = -1
    var itemSelected = false
    var clickListener: View.OnClickListener? = null
}
