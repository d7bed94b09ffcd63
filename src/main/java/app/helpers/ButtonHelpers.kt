package app.helpers

import android.graphics.PointF
import kotlin.math.atan2

/** Vector helpers of the gesture listeners. */
object ButtonHelpers {

    /** The angle in degrees that turns [from] onto [to]. */
    @JvmStatic
    fun angleBetween(from: PointF, to: PointF): Float {
        val radians = atan2(to.y.toDouble(), to.x.toDouble()) - atan2(from.y.toDouble(), from.x.toDouble())
        return Math.toDegrees(radians).toFloat()
    }
}
