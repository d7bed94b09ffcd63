package passport

/** How the user moved a photo layer: scale and rotation about the centre, offset measured at [referenceWidth]. */
data class PassportMakerLayerTransformInfo(
    val scale: Float = 1f,
    val rotation: Float = 0f,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
    val referenceWidth: Float = 1f,
)
