/*
 * Pairs an image_id with an output_image string, both nullable here.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class AnimeResponse(
  @JsonKeyName("image_id") val imageId: String?,
  @JsonKeyName("output_image") val outputImage: String?
)
