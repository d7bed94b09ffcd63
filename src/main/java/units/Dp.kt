package units

import android.content.res.Resources

/** This length in density-independent pixels, in pixels of the system display. */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
