package display

import android.content.Context
import util.DimensionUtils

/** This many dp in pixels of [context]'s display. */
fun Int.dpToPx(context: Context): Float = DimensionUtils.dpToPx(context, toFloat())
