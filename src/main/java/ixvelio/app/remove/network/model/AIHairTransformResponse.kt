/*
 * Maps the image_id, output and output_id JSON keys onto three nullable string properties.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class AIHairTransformResponse(
  @JsonKeyName("image_id") val imageId: String?,
  @JsonKeyName("output") val outputImage: String?,
  @JsonKeyName("output_id") val outputId: String?
)
