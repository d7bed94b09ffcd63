package gesture

/** A layer image's rotation, scale and offset, with the size it had when they were read. */
data class TransformInfo(
    val rotation: Float,
    val scale: Float,
    val translationX: Float,
    val translationY: Float,
    val width: Float,
    val height: Float,
) {
    /** The same transform under the argument names EditBackgroundView uses. */
    constructor(
        angle: Float,
        scale: Float,
        translateX: Float,
        translateY: Float,
        width: Float,
        height: Float,
        @Suppress("UNUSED_PARAMETER") named: Unit = Unit,
    ) : this(angle, scale, translateX, translateY, width, height)
}
