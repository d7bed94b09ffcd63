package ixvelio.app.remove.data

import serialization.JsonKeyName

data class TryOnData(
    @JsonKeyName("_id")
    val id: String,
    @JsonKeyName("url")
    val url: String?,
)
