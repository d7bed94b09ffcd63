/*
 * Turns fifteen text style specs into one Material Typography, which TextComposables.provide hands
 * to MaterialTheme along with the colour scheme and shapes.
 */
package material

import androidx.compose.material3.Typography
import text.TextStyleSpec

/** The theme's fifteen text styles, from display large down to label small. */
class ThemeTypography(
    displayLarge: TextStyleSpec,
    displayMedium: TextStyleSpec,
    displaySmall: TextStyleSpec,
    headlineLarge: TextStyleSpec,
    headlineMedium: TextStyleSpec,
    headlineSmall: TextStyleSpec,
    titleLarge: TextStyleSpec,
    titleMedium: TextStyleSpec,
    titleSmall: TextStyleSpec,
    bodyLarge: TextStyleSpec,
    bodyMedium: TextStyleSpec,
    bodySmall: TextStyleSpec,
    labelLarge: TextStyleSpec,
    labelMedium: TextStyleSpec,
    labelSmall: TextStyleSpec,
) {
    /**
     * The styles are passed by position, so their order must match Typography's parameters:
     * display, headline, title, body, label, each large, medium, small. Swapping two would
     * silently give components the wrong style.
     */
    val typography = Typography(
        displayLarge.style, displayMedium.style, displaySmall.style,
        headlineLarge.style, headlineMedium.style, headlineSmall.style,
        titleLarge.style, titleMedium.style, titleSmall.style,
        bodyLarge.style, bodyMedium.style, bodySmall.style,
        labelLarge.style, labelMedium.style, labelSmall.style,
    )
}
