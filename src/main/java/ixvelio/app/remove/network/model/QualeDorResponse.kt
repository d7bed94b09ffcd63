/*
 * Maps the image_id and output_video_url keys onto two nullable strings.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class QualeDorResponse(
  @JsonKeyName("image_id") val imageId: String?,
  @JsonKeyName("output_video_url") val videoUrl: String?,
)
