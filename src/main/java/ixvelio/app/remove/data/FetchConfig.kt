/*
 * Models app settings read from JSON through Gson key mapping: fetch timing, request timeout,
 * watermark, version thresholds and download limits. All ten fields are nullable, and the
 * companion's defaultConfig supplies an instance with every field filled.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as JsonKeyName

/**
 * Property names differ from their JSON keys; the annotation value, not the Kotlin name, decides
 * which key fills each field.
 */
data class FetchConfig(
    @JsonKeyName(value = "fetch_interval_in_hour")
    val fetchIntervalInHours: Long?,
    @JsonKeyName(value = "fetch_timeout_in_second")
    val fetchTimeoutInSeconds: Long?,
    @JsonKeyName(value = "jwt_duration_in_min")
    val jwtDurationInMinutes: Int?,
    @JsonKeyName(value = "request_timeout_in_second")
    val requestTimeoutInSecond: Long?,
    @JsonKeyName(value = "enable_watermark")
    val enableWaterMark: Boolean?,
    @JsonKeyName(value = "hide_suggestion_images_after_saved")
    val hideSuggestionImagesAfterSaved: Int?,
    @JsonKeyName(value = "min_force_update_app_version")
    val minForceUpdateAppVersion: String?,
    @JsonKeyName(value = "min_suggested_app_version")
    val minSuggestedAppVersion: String?,
    @JsonKeyName(value = "latest_app_version")
    val latestAppVersion: String?,
    @JsonKeyName(value = "max_free_download_count")
    val maxFreeDownloadCount: Int?,
) {
    companion object {
        const val DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED = 3

        const val DEFAULT_REQUEST_TIMEOUT_IN_SECOND = 15L

        /**
         * JvmField exposes this as a plain static field for Java callers rather than a getter on
         * Companion; zero fetch interval and timeout and 1.0.0 versions keep every field non-null.
         */
        @JvmField
        val defaultConfig = FetchConfig(
            fetchIntervalInHours = 0L,
            fetchTimeoutInSeconds = 0L,
            jwtDurationInMinutes = 5,
            requestTimeoutInSecond = DEFAULT_REQUEST_TIMEOUT_IN_SECOND,
            enableWaterMark = false,
            hideSuggestionImagesAfterSaved = DEFAULT_HIDE_SUGGESTION_IMAGES_AFTER_SAVED,
            minForceUpdateAppVersion = "1.0.0",
            minSuggestedAppVersion = "1.0.0",
            latestAppVersion = "1.0.0",
            maxFreeDownloadCount = 5,
        )
    }
}
