package ixvelio.app.remove.network.model

import yi.JsonKeyName

data class TokenResponse(
    @JsonKeyName("token")
    val token: String,
    @JsonKeyName("exp")
    val expiredAtInSeconds: Long
)
