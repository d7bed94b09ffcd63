package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.common.api.giJf.VpRHchb
import presets.AiArtPreset
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import util.ViewAlignmentUtils
import viewbinding.ViewFinder

class AddTextItemView constructor(
    context: Context, attrs: AttributeSet?
): FrameLayout(context, attrs) {

    val binding: AiArtPreset

    init {
        LayoutInflater.from(context).inflate(R.layout.add_text_style_item_view, this)
        val textView = ViewFinder.findChildViewById(R.id.tv_text, this) as TextView?
            ?: throw NullPointerException(VpRHchb.kHmavkbq + resources.getResourceName(R.id.tv_text))
        binding = AiArtPreset(
            this,
            textView,
        )
        foreground = compat.DrawableLoader.getDrawable(context, R.drawable.selector_stroke_blue_gray_corner_10dp)
        background = compat.DrawableLoader.getDrawable(context, R.drawable.bg_white_rounded_corner_12dp)
    }

    lateinit var item: TextItem
    var itemSelected = false
    var clickListener: OnClickListener? = null

    fun bindItem() {
        isSelected = itemSelected
        binding.textView.apply {
            text = item.text
            textSize = item.textSize
            setTextColor(item.textColor)
            ViewAlignmentUtils.setTextTypeface(this, item.font, item.textStyle)
        }
        backgroundTintList = ColorStateList.valueOf(item.backgroundColor)
        setOnClickListener(clickListener)
    }
}
