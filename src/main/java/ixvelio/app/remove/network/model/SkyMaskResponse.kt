/*
 * Gson model that reads the response's "mask" value into outputImage, which may be null.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class SkyMaskResponse(
    @JsonKeyName("mask")
    val outputImage: String?
)
