package alignment

import android.view.View
import kotlin.math.abs

/**
 * Where a layer of the editor preview stands against its parent's edges and centre lines, and
 * whether its angle is at a right angle: the snap guides (EditorActionHandler) show and hold
 * these places. A layer's place is its scaled box around its centre; it is snapped within
 * [SNAP_DISTANCE] pixels, and its angle within [SNAP_ANGLE] degrees of 0, ±90 or 180.
 * Written from its caller.
 */
object ViewAlignmentUtils {
    const val SNAP_DISTANCE = 5f
    const val SNAP_ANGLE = 0.5f

    private fun centerX(view: View) = view.x + view.width / 2f
    private fun centerY(view: View) = view.y + view.height / 2f
    private fun halfWidth(view: View) = abs(view.scaleX) * view.width / 2f
    private fun halfHeight(view: View) = abs(view.scaleY) * view.height / 2f

    @JvmStatic
    fun isCenteredX(view: View, parent: View) = abs(centerX(view) - parent.width / 2f) <= SNAP_DISTANCE

    @JvmStatic
    fun isCenteredY(view: View, parent: View) = abs(centerY(view) - parent.height / 2f) <= SNAP_DISTANCE

    @JvmStatic
    fun isLeftEdge(view: View) = abs(centerX(view) - halfWidth(view)) <= SNAP_DISTANCE

    @JvmStatic
    fun isTopEdge(view: View) = abs(centerY(view) - halfHeight(view)) <= SNAP_DISTANCE

    @JvmStatic
    fun isRightEdge(view: View, parent: View) = abs(centerX(view) + halfWidth(view) - parent.width) <= SNAP_DISTANCE

    @JvmStatic
    fun isBottomEdge(view: View, parent: View) = abs(centerY(view) + halfHeight(view) - parent.height) <= SNAP_DISTANCE

    @JvmStatic
    fun isRotationSnapped(view: View): Boolean {
        val angle = abs(view.rotation)
        return angle <= SNAP_ANGLE || abs(angle - 90f) <= SNAP_ANGLE || abs(angle - 180f) <= SNAP_ANGLE
    }
}
