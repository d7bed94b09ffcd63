package ixvelio.app.remove.screen.profilephoto

import ixvelio.app.remove.data.ProfilePhotoConfig

fun toPixelSize(ratio: ProfilePhotoConfig.ProfilePhotoRatio): Pair<Int, Int> {
    // Pixels per unit: 118 per centimetre, 300 for any other unit
    val dpi = if (ratio.unit == "cm") 118 else 300

    val width = ratio.width.toFloat() * dpi
    val height = ratio.height.toFloat() * dpi

    return Pair(width.toInt(), height.toInt())
}
