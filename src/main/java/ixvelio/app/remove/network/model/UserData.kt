package ixvelio.app.remove.network.model

import yi.JsonKeyName

data class UserData(
    @JsonKeyName("user")
    val user: UserInfo?
)
