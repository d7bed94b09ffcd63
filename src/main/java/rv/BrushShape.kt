package rv

/** A piece of a brush stroke, in image coordinates. */
sealed class BrushShape

data class BrushLine(
    val startX: Float,
    val startY: Float,
    val endX: Float,
    val endY: Float
) : BrushShape()

data class BrushCircle(
    val centerX: Float,
    val centerY: Float,
    val radius: Float
) : BrushShape()
