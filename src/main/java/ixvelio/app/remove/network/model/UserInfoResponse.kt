/*
 * Gson response wrapper pairing a nullable status string with nullable user data.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class UserInfoResponse(
    @JsonKeyName("status") val status: String?,
    @JsonKeyName("data") val userData: UserData?,
)
