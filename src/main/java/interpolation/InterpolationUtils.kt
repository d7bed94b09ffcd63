package interpolation

import kotlin.math.abs
import kotlin.math.sign

/**
 * Piecewise linear lookup of FontScaleConverter: the value's place among [sourceValues] (sorted,
 * non-negative) gives the matching point between the neighbouring [targetValues]; below the first
 * point it runs from (0, 0), beyond the last it keeps the last point's ratio. The sign is kept.
 * Written from its caller.
 */
object InterpolationUtils {
    @JvmStatic
    fun lookupAndInterpolate(value: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
        val positive = abs(value)
        val index = sourceValues.binarySearch(positive)
        val result = if (index >= 0) {
            targetValues[index]
        } else {
            val lower = -(index + 1) - 1
            if (lower >= sourceValues.size - 1) {
                val lastSource = sourceValues[sourceValues.size - 1]
                if (lastSource == 0f) 0f else positive * (targetValues[targetValues.size - 1] / lastSource)
            } else {
                val startSource = if (lower == -1) 0f else sourceValues[lower]
                val startTarget = if (lower == -1) 0f else targetValues[lower]
                val endSource = sourceValues[lower + 1]
                val endTarget = targetValues[lower + 1]
                val fraction = (positive - startSource) / (endSource - startSource)
                startTarget + (endTarget - startTarget) * fraction
            }
        }
        return sign(value) * result
    }
}
