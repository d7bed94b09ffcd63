package dimens

import android.content.res.Resources

/** Density-independent pixels of the system display in pixels. */
fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density
