package app.transform

/**
 * Move, scale and turn of a layer over its image: translateX/translateY are measured on a view of
 * pivotW x pivotH, so they scale to the bitmap by width / pivotW and height / pivotH.
 */
data class ImageTransform(
    val translateX: Float = 0f,
    val translateY: Float = 0f,
    val pivotW: Float = 1f,
    val pivotH: Float = 1f,
    val scale: Float = 1f,
    val rotation: Float = 0f
)
