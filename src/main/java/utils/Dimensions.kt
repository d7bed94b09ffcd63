package utils

import android.content.res.Resources
import kotlin.math.roundToInt

/** This length in dp, as whole pixels of the display. */
val Float.dpInt: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
