/*
 * Gson-mapped settings: a maximum dimension (default 1280) and a nullable video flag (default
 * false).
 */
package app.model

data class AnimeConfig(
    @com.google.gson.annotations.SerializedName("max_dimension") val maxDimension: Long = 1280,
    @com.google.gson.annotations.SerializedName("enable_video") val isVideoEnabled: Boolean? = false,
)
