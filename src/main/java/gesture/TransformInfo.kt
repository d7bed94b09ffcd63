package gesture

/** A layer image's rotation, scale and offset, with the size it had when they were read. */
data class TransformInfo(
    val rotation: Float,
    val scale: Float,
    val translationX: Float,
    val translationY: Float,
    val width: Float,
    val height: Float,
)
