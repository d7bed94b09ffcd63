package material

import androidx.compose.material3.ColorScheme

/** A Material colour scheme as Java code holds it. */
class ThemeColorScheme(val scheme: ColorScheme)
