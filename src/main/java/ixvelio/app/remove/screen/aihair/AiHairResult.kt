/*
 * Holds one generated hair-style result and the path of its image.
 */
package ixvelio.app.remove.screen.aihair

import android.net.Uri
import ixvelio.app.remove.data.AIHairStyle

data class AiHairResult private constructor(
    val effect: AIHairStyle,
    val animeImagePath: String,
    val animeImageGalleryUri: Uri?,
    val outputImageId: String
) {
    /**
     * Leaves animeImageGalleryUri null; outside code can set it only through copy.
     */
    constructor(
        effect: AIHairStyle,
        animeImagePath: String,
        outputImageId: String
    ) : this(effect, animeImagePath, null, outputImageId)
}
