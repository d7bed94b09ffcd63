package geometry

import android.graphics.PointF
import android.graphics.Rect
import kotlin.math.ceil
import kotlin.math.floor

/** The smallest whole-pixel rectangle holding every point of [points]; null when there are none. */
fun boundingRect(points: List<PointF>): Rect? {
    if (points.isEmpty()) return null
    val left = floor(points.minOf { it.x }).toInt()
    val top = floor(points.minOf { it.y }).toInt()
    val right = ceil(points.maxOf { it.x }).toInt()
    val bottom = ceil(points.maxOf { it.y }).toInt()
    return Rect(left, top, right, bottom)
}
