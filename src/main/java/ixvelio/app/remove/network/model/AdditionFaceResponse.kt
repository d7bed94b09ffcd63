/*
 * Holds a face id, a box of integers, and a png list as faces.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class AdditionFaceResponse(
  @JsonKeyName("face_id") val faceId: Int?,
  @JsonKeyName("box") val box: List<Int>?,
  @JsonKeyName("png") val faces: List<String>?
)
