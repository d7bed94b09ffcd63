package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * A passport-photo answer: the processed image (base64) and the face's middle points, top and
 * bottom, each an (x, y) pair in the image's pixels.
 */
data class NorviTraResponse(
    @JsonKeyName("output_image") val outputImage: String?,
    @JsonKeyName("middle_top") val middleTop: List<Float>?,
    @JsonKeyName("middle_bottom") val middleBottom: List<Float>?
)
