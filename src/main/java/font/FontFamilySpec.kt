package font

import androidx.compose.ui.text.font.FontFamily

/** A font family made of the given fonts. */
class FontFamilySpec(fonts: List<Font2>) {
    val family: FontFamily = FontFamily(fonts.map { it.font })
}
