/*
 * Bundles one enhance result: the original and enhanced file paths, the extra zoom and the face
 * responses.
 */
package enhance

import ixvelio.app.remove.network.model.AdditionFaceResponse

data class EnhanceResponse(
    val originalImageFilePath: String,
    val enhancedImageFilePath: String,
    val additionalZoom: Int,
    val faceResponse: List<AdditionFaceResponse>
)
