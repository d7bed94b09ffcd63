/*
 * Converts font sizes between sp and dp with a paired lookup table, where each index pairs an sp
 * value with a dp value. Both conversions pass the input and the two arrays to
 * InterpolationUtils.lookupAndInterpolate, swapping which array is searched. Equality and hashing
 * compare array contents rather than identity.
 */
package font.scale

import interpolation.InterpolationUtils

class FontScaleConverter(
    @JvmField val fromSpValues: FloatArray,
    @JvmField val toDpValues: FloatArray,
) : ScaleConverter {

    init {
        // Every sp entry needs a dp partner, and an empty table leaves nothing to interpolate, so
        // construction fails with IllegalArgumentException.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(dp: Float): Float =
        InterpolationUtils.lookupAndInterpolate(dp, toDpValues, fromSpValues)

    override fun convertSpToDp(sp: Float): Float =
        InterpolationUtils.lookupAndInterpolate(sp, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int =
        fromSpValues.contentHashCode() *
                31 + toDpValues.contentHashCode()

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=${fromSpValues.contentToString()}" +
                ", toDpValues=${toDpValues.contentToString()}" +
                "}"
    }
}
