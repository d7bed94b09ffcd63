package material

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** Shows [content] under the Material theme made of the given colours, shapes and type. */
object TextComposables {
    @JvmStatic
    @Composable
    fun provide(
        colors: ThemeColorScheme,
        shapes: ContentPadding,
        typography: ThemeTypography,
        content: @Composable () -> Unit,
    ) {
        MaterialTheme(colors.scheme, shapes.shapes, typography.typography, content)
    }
}
