package text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import font.FontFamilySpec
import font.FontWeightSpec

/** A text style from Java: size, weight, family, letter spacing and line height (TextUnit values). */
class TextStyleSpec(
    @Suppress("UNUSED_PARAMETER") color: Int,
    fontSize: Any,
    fontWeight: FontWeightSpec,
    fontFamily: FontFamilySpec,
    letterSpacing: Any,
    @Suppress("UNUSED_PARAMETER") fontStyle: Int,
    lineHeight: Any,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    val style = TextStyle(
        fontSize = fontSize as TextUnit,
        fontWeight = fontWeight.weight,
        fontFamily = fontFamily.family,
        letterSpacing = letterSpacing as TextUnit,
        lineHeight = lineHeight as TextUnit,
    )
}
