/*
 * A selectable card that previews one text style. The init block inflates the layout, finds its
 * tv_text TextView and wraps this view and that TextView in an AiArtPreset binding, then sets a
 * foreground and a rounded background drawable. An Epoxy model assigns item, itemSelected and
 * clickListener, and bindItem, marked @AfterPropsSet, applies them all at once. Because item is
 * lateinit, it must be assigned before bindItem runs.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.gms.common.api.giJf.VpRHchb
import presets.AiArtPreset
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import util.ViewAlignmentUtils
import viewbinding.ViewFinder

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
open class AddTextItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): FrameLayout(context, attrs) {

    val binding: AiArtPreset

    init {
        LayoutInflater.from(context).inflate(R.layout.add_text_style_item_view, this)
        // Construction fails if the inflated layout has no tv_text child; the exception message
        // ends with that id's resource name.
        val textView = ViewFinder.findChildViewById(R.id.tv_text, this) as TextView?
            ?: throw NullPointerException(VpRHchb.kHmavkbq + resources.getResourceName(R.id.tv_text))
        binding = AiArtPreset(
            this,
            textView,
        )
        foreground = compat.DrawableLoader.getDrawable(context, R.drawable.selector_stroke_blue_gray_corner_10dp)
        background = compat.DrawableLoader.getDrawable(context, R.drawable.bg_white_rounded_corner_12dp)
    }

    @set:ModelProp
    lateinit var item: TextItem
    @set:ModelProp
    var itemSelected = false
    @set:CallbackProp
    var clickListener: OnClickListener? = null

    @AfterPropsSet
    fun bindItem() {
        // The selected state drives any state-dependent drawables, such as the foreground set in
        // init.
        isSelected = itemSelected
        binding.textView.apply {
            text = item.text
            textSize = item.textSize
            setTextColor(item.textColor)
            ViewAlignmentUtils.setTextTypeface(this, item.font, item.textStyle)
        }
        // Tinting the background, rather than replacing it, keeps the rounded drawable's shape
        // while recoloring it to the item's backgroundColor.
        backgroundTintList = ColorStateList.valueOf(item.backgroundColor)
        setOnClickListener(clickListener)
    }
}
