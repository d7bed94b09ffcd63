package util

import android.content.res.Resources
import kotlin.math.roundToInt

/** Density-independent pixels of the system display, as whole pixels. */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
