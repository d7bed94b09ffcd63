package ixvelio.app.remove.norvitra.screen.base

/**
 * A layer view's transform as the profile-photo editor keeps it: rotation, scale per axis, offset and
 * the width of the view the offset was measured in (see CountryCodes.getTransformInfo).
 */
data class NorviTraLayerTransformInfo(
    val rotation: Float,
    val scaleX: Float,
    val scaleY: Float,
    val translateX: Float,
    val translateY: Float,
    val imageWidth: Int,
)
