package dimens

import android.content.Context
import kotlin.math.roundToInt

/** This many density-independent pixels in whole pixels of [context]'s display (written from RatioItemView). */
fun Int.dp(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()
