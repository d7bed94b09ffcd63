/*
 * Holds an integer slider value inside a Range, along with one or two image ids and the bitmaps
 * loaded for them. Every update clamps the value into the range, and updateRange rescales it
 * against the new bounds.
 */
package app.slider

import app.slider.RangeHelpers as PoolingContainerView
import android.content.Context
import android.graphics.Bitmap
import android.util.Range
import coil.size.Size as h_2
import coil.transform.Transformation as b_2
import app.slider.RangeHelpers as ButtonHelpers

class RangeValue(
    primaryImageId: Int,
    secondaryImageId: Int?,
) {
    val primaryImageId: Int = primaryImageId

    val secondaryImageId: Int? = secondaryImageId

    /**
     * Assigning value directly skips the clamp that the update methods apply.
     */
    var value: Int = 0

    var range: Range<Int> =
        Range(0, 0)

    val progress: Float get() =
        (value - range.lower) / PoolingContainerView.span(range);

    var primaryBitmap: Bitmap? = null

    var secondaryBitmap: Bitmap? = null

    fun loadBitmaps(
        context: Context,
        glideRequestManager: h_2,
        requestOptions: b_2,
    ) {
        ButtonHelpers.loadBitmap(
            context,
            primaryImageId,
            requestOptions,
            glideRequestManager,
            BitmapSetter(this, 0)
        )
        // Only loaded when an id was given; results come back through BitmapSetter with index 0
        // for primary and 1 for secondary.
        secondaryImageId?.let {
            ButtonHelpers.loadBitmap(
                context,
                it,
                requestOptions,
                glideRequestManager,
                BitmapSetter(this, 1)
            )
        }
    }

    fun updateValue(value: Int) {
        // Range.clamp caps out-of-range input at the nearer bound; for example, 150 in 0..100
        // becomes 100.
        this.value = range.clamp(value)
    }

    fun setFraction(fraction: Float) {
        updateValue((fraction * PoolingContainerView.span(range) + range.lower).toInt())
    }

    // Keeps the value at the same relative position when the range changes.
    fun updateRange(newRange: Range<Int>) {
        // Measured against the old range, so this must run before range is replaced; the result is
        // truncated by toInt and then clamped.
        val newValue = (value - range.lower) / PoolingContainerView.span(range).toFloat() * PoolingContainerView.span(newRange) + newRange.lower
        range = newRange
        updateValue(newValue.toInt())
    }
}
