package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.epoxy.ModelView
import util.dpToPx

/**
 * The template item of the template_white section: a TemplateMenuItemView whose thumbnail is a
 * 24dp icon shown centre-inside. Written from its generated model as the code has it
 * (TemplateMenuWhiteItemViewModel.buildView) and its caller TemplateEpoxyController.
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class TemplateMenuWhiteItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
) : TemplateMenuItemView(context, attributeSet) {

    init {
        val thumbnail = binding.viewThumbnail
        val params = thumbnail.layoutParams as FrameLayout.LayoutParams
        params.width = dpToPx(24.0f)
        params.height = dpToPx(24.0f)
        thumbnail.layoutParams = params
        thumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
}
