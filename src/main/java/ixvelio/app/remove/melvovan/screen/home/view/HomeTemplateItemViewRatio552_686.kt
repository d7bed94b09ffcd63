/*
 * Template list cell whose preview thumbnail keeps a 552:686 width-to-height ratio through the
 * ConstraintLayout dimensionRatio. Epoxy lays it out at full width and wrapped height.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HomeTemplateItemViewRatio552_686(
    context: Context, attrs: AttributeSet?) : TemplateItemView(context, attrs) {

    constructor(context: Context) : this(context, null)

    override fun applyAspectRatio() {
        with(binding.previewWithThumbnail) {
            // Example: a preview 1080 px wide gets a height of 1080 × 686 / 552 ≈ 1342 px.
            val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            // Set aspect ratio 552:686
            constraintLayoutParams.dimensionRatio = "552:686"
            // Reassigning layoutParams triggers a new layout pass so the ratio is applied.
            layoutParams = constraintLayoutParams
        }
    }

}
