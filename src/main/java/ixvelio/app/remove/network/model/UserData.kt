/*
 * Gson wrapper whose nullable user property holds the parsed UserInfo object.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class UserData(
    @JsonKeyName("user")
    val user: UserInfo?
)
