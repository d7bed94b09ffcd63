package fi

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush helpers the shrinker merged under this name, written from their callers. */
object b_2 {
    /** A left-to-right gradient through [colors] (the premium button's background). */
    @JvmStatic
    fun q(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}
