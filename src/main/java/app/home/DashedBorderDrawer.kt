/*
 * Draws a dashed rounded-rectangle border for Compose in two stages, picked by kind. Kind 0 takes
 * a CacheDrawScope and registers a kind-1 copy of this drawer, with the same width, radius and
 * colour, as its draw-behind block. Kind 1 takes the DrawScope and strokes the whole draw area.
 * The cast to an extension lambda works because DrawScope.() -> Unit is a Function1 at runtime.
 */
package app.home

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class DashedBorderDrawer(
    val strokeWidth: Float,
    val size: Float,
    val kind: Int,
    val color: Color,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            // Kind 0 sets up the cached drawing, kind 1 draws the dashed rounded border
            0 -> {
                @Suppress("UNCHECKED_CAST")
                return (p1 as CacheDrawScope).onDrawBehind(
                    DashedBorderDrawer(strokeWidth, size, 1, color) as DrawScope.() -> Unit
                )
            }
            else -> {
                p1 as DrawScope
                // Dashes are 10 px on and 10 px off, with phase 0, so the pattern starts with a
                // dash at the path origin.
                val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                val style = Stroke(
                    width = strokeWidth,
                    pathEffect = pathEffect
                )
                // The same size value is used as both the x and y corner radius.
                val drawSize = CornerRadius(size, size)

                p1.drawRoundRect(
                    color = color,
                    cornerRadius = drawSize,
                    style = style
                )
                return Unit
            }
        }
    }
}
