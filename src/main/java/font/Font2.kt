package font

import androidx.compose.ui.text.font.Font

/** A font of a family, as Java code holds it. */
class Font2(val font: Font)
