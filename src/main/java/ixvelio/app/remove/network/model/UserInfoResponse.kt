package ixvelio.app.remove.network.model

import json.JsonKeyName

data class UserInfoResponse(
    @JsonKeyName("status") val status: String?,
    @JsonKeyName("data") val userData: UserData?,
)
