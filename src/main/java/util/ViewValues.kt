package util

import android.content.res.Resources
import java.util.Locale

/** Density-independent pixels of the system display in pixels, rounded. */
fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

@JvmName("floatDpToPx")
fun Float.dpToPx(): Int = dpToPx(this)

/** The value as a slider float, held within [min]..[max]. */
fun clampToRange(value: Int, min: Float, max: Float): Float = value.toFloat().coerceIn(min, max)

/** An opaque colour as "#RRGGBB", the form of the colour lists. */
fun toColorHex(color: Int): String = String.format(Locale.ROOT, "#%06X", color and 0xFFFFFF)
