package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import kotlin.math.min

/**
 * The shimmer shown over the canvas while an image loads, sized to the image's shape.
 */
class ShimmerLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ShimmerFrameLayout(context, attrs) {

    var imageWidth: Int = 0

    var imageHeight: Int = 0

    /** Fits the image's aspect ratio inside the parent and takes that size. */
    fun updateSize() {
        val parentView = parent as? View ?: return
        if (imageWidth <= 0 || imageHeight <= 0 || parentView.width == 0 || parentView.height == 0) return
        val scale = min(parentView.width.toFloat() / imageWidth, parentView.height.toFloat() / imageHeight)
        val params = layoutParams ?: return
        params.width = (imageWidth * scale).toInt()
        params.height = (imageHeight * scale).toInt()
        layoutParams = params
    }

    /** Shows the shimmer and starts it. */
    fun startAnimation() {
        visibility = View.VISIBLE
        startShimmer()
    }
}
