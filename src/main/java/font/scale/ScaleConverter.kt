package font.scale

/** Converts between font sizes in sp and their size in dp (FontScaleConverter). Written from its implementer. */
interface ScaleConverter {
    fun convertSpToDp(sp: Float): Float

    fun convertDpToSp(dp: Float): Float
}
