package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

/** What the IP lookup tells about this device's network: its country code. */
data class IpInfoModel(
    @JsonKeyName("country")
    val country: String,
)
