package ixvelio.app.remove.screen.editor.adjustment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.AdjustItemBinding

class AdjustItemView(context: Context) : FrameLayout(context, null) {
    val binding = AdjustItemBinding.inflate(LayoutInflater.from(context), this)

    lateinit var title: String
    var icon: Int = -1
    var itemSelected: Boolean = false
    var clickListener: View.OnClickListener? = null
    var value: Float = 0f
}
