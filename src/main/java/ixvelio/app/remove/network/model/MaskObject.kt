package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/** One object the erase request removes: its box and mask (EraseObjectModel.setMaskObjects sends them as JSON). */
data class MaskObject(
    @JsonKeyName("box") val box: List<Int>,
    @JsonKeyName("mask") val mask: String?,
)
