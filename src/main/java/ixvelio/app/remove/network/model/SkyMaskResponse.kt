package ixvelio.app.remove.network.model

import yi.JsonKeyName

data class SkyMaskResponse(
    @JsonKeyName("mask")
    val outputImage: String?
)
