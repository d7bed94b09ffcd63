/*
 * Seven FontWeightSpec instances, ExtraLight through ExtraBold, are held as static fields so Java
 * code can read a Compose FontWeight without the companion; regular wraps FontWeight.Normal.
 */
package font

import androidx.compose.ui.text.font.FontWeight

/** Font weights for Java callers. */
class FontWeightSpec(val weight: FontWeight) {
    companion object {
        @JvmField val extraLight = FontWeightSpec(FontWeight.ExtraLight)
        @JvmField val light = FontWeightSpec(FontWeight.Light)
        @JvmField val regular = FontWeightSpec(FontWeight.Normal)
        @JvmField val medium = FontWeightSpec(FontWeight.Medium)
        @JvmField val semiBold = FontWeightSpec(FontWeight.SemiBold)
        @JvmField val bold = FontWeightSpec(FontWeight.Bold)
        @JvmField val extraBold = FontWeightSpec(FontWeight.ExtraBold)
    }
}
