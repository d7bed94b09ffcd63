package ixvelio.app.remove.data

import serialization.JsonKeyName

data class UserPropertyConfig(
    @JsonKeyName("keys")
    val keys: List<String>?,
)
