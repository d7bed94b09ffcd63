package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/** One face of an AI-skin answer: its mask image (base64) and its box (left, top, right, bottom). */
data class FaceMask(
  @JsonKeyName("mask") val mask: String?,
  @JsonKeyName("box") val box: List<Int>
)
