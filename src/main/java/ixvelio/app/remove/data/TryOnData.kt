/*
 * Gson model pairing an "_id" key with an optional URL.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as JsonKeyName

data class TryOnData(
    @JsonKeyName("_id")
    val id: String,
    @JsonKeyName("url")
    val url: String?,
)
