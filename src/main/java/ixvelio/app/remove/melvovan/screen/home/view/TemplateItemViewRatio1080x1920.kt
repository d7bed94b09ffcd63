/*
 * Provides a template cell whose preview frame always uses a 1080:1920 width-to-height ratio,
 * which is 9:16, instead of a ratio taken from the item.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TemplateItemViewRatio1080x1920 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TemplateItemView(context, attrs) {

    override fun applyAspectRatio() {
        binding.previewWithThumbnail.let { preRecyclerWithThumbnail ->
            (preRecyclerWithThumbnail.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Read as width:height, so a preview 540 pixels wide pairs with a height of 960
                // pixels.
                dimensionRatio = "1080:1920"
            }.also {
                preRecyclerWithThumbnail.layoutParams = it
            }
        }
    }
}
