package app.model

data class AnimeConfig(
    @jsonannotations.JsonKeyName("max_dimension") val maxDimension: Long = 1280,
    @jsonannotations.JsonKeyName("enable_video") val isVideoEnabled: Boolean? = false,
)
