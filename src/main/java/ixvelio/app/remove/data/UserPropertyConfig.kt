/*
 * Gson model holding an optional list of key names.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as JsonKeyName

data class UserPropertyConfig(
    @JsonKeyName("keys")
    val keys: List<String>?,
)
