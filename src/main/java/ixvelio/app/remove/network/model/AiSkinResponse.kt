/*
 * Maps session_id, a nullable list of FaceMask under faces, and a whiten_mask string.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class AiSkinResponse(
  @JsonKeyName("session_id") val sessionId: String?,
  @JsonKeyName("faces") val faces: List<FaceMask>?,
  @JsonKeyName("whiten_mask") val whitenMask: String?
)
