package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Padding helpers the shrinker merged under this name, written from their callers (sizes in dp;
 * in [i] and [k] a set bit of `defaults` marks a side left at 0).
 */
object c_2 {
    /** The same padding on every side. */
    @JvmStatic
    fun g(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Padding left and right, and top and bottom. */
    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** [h] with sides left at 0: bit 1 horizontal, bit 2 vertical. */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(
        horizontal = (if (defaults and 1 != 0) 0f else horizontal).dp,
        vertical = (if (defaults and 2 != 0) 0f else vertical).dp,
    )

    /** Padding per side, with sides left at 0: bit 1 start, 2 top, 4 end, 8 bottom. */
    @JvmStatic
    fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = (if (defaults and 1 != 0) 0f else start).dp,
            top = (if (defaults and 2 != 0) 0f else top).dp,
            end = (if (defaults and 4 != 0) 0f else end).dp,
            bottom = (if (defaults and 8 != 0) 0f else bottom).dp,
        )

    /** Padding by the given values. */
    @JvmStatic
    fun f(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}
