package helpers

/** Float clamp as FlingCalculator calls it. Written from its caller. */
object StringResources {
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
