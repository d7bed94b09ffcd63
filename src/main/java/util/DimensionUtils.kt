package util

import android.content.Context
import android.util.TypedValue

/** Density-independent lengths in pixels of the given context's display. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dp(context: Context, dp: Float): Float = dpToPx(context, dp)
}
