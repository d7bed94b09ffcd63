/*
 * Gson model of an issued token, with its expiry in seconds read from the key exp.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class TokenResponse(
    @JsonKeyName("token")
    val token: String,
    @JsonKeyName("exp")
    val expiredAtInSeconds: Long
)
