/*
 * Holds slider sizes converted from dp and formats millisecond durations as clock text.
 */
package app.slider

import util.dpToPx
import java.util.Formatter

object TimeUtils {
    val thumbSize = dpToPx(50f)
    val paddingSmall = dpToPx(6f)
    val paddingLarge = dpToPx(20f)

    fun formatTime(ms: Long): String {
        val totalSeconds = (ms / 1000).toInt()
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600

        val formatter = Formatter()
        // Hours appear only when nonzero: 3725000 ms gives 1:02:05, while 65000 ms gives 01:05.
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }
}
