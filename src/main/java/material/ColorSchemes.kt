package material

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Builds a colour scheme from packed colour values: primary, onPrimary, background, onBackground,
 * surface, onSurface, surfaceTint. A set bit 19 of [defaults] leaves surfaceTint at primary.
 */
object ColorSchemes {
    @JvmStatic
    fun create(
        primary: Long,
        onPrimary: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceTint: Long,
        defaults: Int,
    ): ThemeColorScheme {
        val primaryColor = Color(primary.toULong())
        return ThemeColorScheme(
            lightColorScheme(
                primary = primaryColor,
                onPrimary = Color(onPrimary.toULong()),
                background = Color(background.toULong()),
                onBackground = Color(onBackground.toULong()),
                surface = Color(surface.toULong()),
                onSurface = Color(onSurface.toULong()),
                surfaceTint = if (defaults and (1 shl 19) != 0) primaryColor else Color(surfaceTint.toULong()),
            )
        )
    }
}
