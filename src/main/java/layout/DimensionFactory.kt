package layout

/** A length in dp, as the float value of a Dp. */
object DimensionFactory {
    @JvmStatic
    fun of(dp: Int): Float = dp.toFloat()
}
