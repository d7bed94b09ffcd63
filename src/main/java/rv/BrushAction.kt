package rv

import android.graphics.Path
import android.graphics.PointF

/**
 * One stroke on the remove-object pad: a lasso keeps its [points] and [path], a brush its [shapes]
 * (segments and dots) drawn [width] wide on each side.
 */
data class BrushAction(
    val kind: BrushTool,
    val path: Path,
    val points: MutableList<PointF>,
    val shapes: List<BrushShape>,
    val width: Float
)
