/*
 * Adds an offset shadow behind a composable's content, turning the Dp offsets into pixels for the
 * current screen density.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

class ShadowComposer(private val offsetX: Dp, private val offsetY: Dp, private val shadowColor: Long) {

    @Composable
    fun apply(modifier: Modifier): Modifier {
        // Density is read during composition, so a density change yields new pixel offsets and,
        // through the remember keys, a new drawer.
        val density = LocalDensity.current
        val offsetXPx = with(density) { offsetX.toPx() }
        val offsetYPx = with(density) { offsetY.toPx() }

        // Rebuilt only when the pixel offsets or the color change
        val drawShadow = remember(offsetXPx, offsetYPx, shadowColor) {
            ShadowDrawer(offsetXPx, offsetYPx, 0, shadowColor)
        }

        // then places the shadow after any modifiers the caller already chained.
        return modifier.then(Modifier.drawBehind(drawShadow))
    }
}
