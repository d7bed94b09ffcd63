package graphics

import androidx.compose.ui.graphics.Color

/** Packed colour values of the theme's plain tones. */
object ColorCompanion {
    @JvmField
    val defaultTone: Long = Color.White.value.toLong()

    @JvmField
    val secondaryTone: Long = Color.Black.value.toLong()
}
