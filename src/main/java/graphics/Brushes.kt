package graphics

import androidx.compose.ui.graphics.Color

/** Colours for Java callers: an ARGB number in, the packed colour value out. */
object Brushes {
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()
}
