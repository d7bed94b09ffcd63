package app.home

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Paints ShadowComposer's shadow: the content's bounds in [color] (a packed Compose colour),
 * moved by [offsetX]/[offsetY] pixels, with corners rounded by [cornerRadius] pixels. Written from
 * its caller.
 */
class ShadowDrawer(
    private val offsetX: Float,
    private val offsetY: Float,
    private val cornerRadius: Int,
    private val color: Long,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRoundRect(
            color = Color(color.toULong()),
            topLeft = Offset(offsetX, offsetY),
            size = scope.size,
            cornerRadius = CornerRadius(cornerRadius.toFloat()),
        )
    }
}
