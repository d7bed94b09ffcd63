/*
 * Holds the settings for a video enhancer feature, read from JSON through Gson's SerializedName,
 * which is imported here under an alias. Every field is nullable, so callers must handle null for
 * any key the JSON sets to null.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as JsonKeyName
import app.async.AppUtils

/**
 * Units follow the JSON key names: durations are in seconds and the check and expiry windows are
 * in minutes.
 */
data class VideoEnhancerConfig(
    @JsonKeyName("free_max_duration_second")
    val freeMaxDuration: Int? = 15,
    @JsonKeyName("pro_max_duration_second")
    val proMaxDuration: Int? = 600,

    @JsonKeyName("task_check_repeat_times")
    val taskCheckRepeatTime: Int? = 100,
    @JsonKeyName("task_check_interval_second")
    val taskCheckInterval: Int? = 10,
    @JsonKeyName("valid_time_to_check_result_minute") // min
    val validTimeCheckResult: Int? = 60,
    @JsonKeyName("expired_after_minute") // min
    val expiredAfterMinute: Int? = 60,

    @JsonKeyName("time_show_tooltip")
    val timeShowTooltip: Int? = 3,

    @JsonKeyName("onboarding_video_path")
    val onboardingVideoPath: String? = null,
    @JsonKeyName("video_picker_sample")
    val videoPickerSample: List<String>? = null,

    @JsonKeyName("limit_resolution")
    val limitResolution: Boolean? = false,
    @JsonKeyName("free_max_concurrent_task")
    val freeMaxVideo: Int? = 1,

    @JsonKeyName("premium_max_concurrent_task")
    val premiumMaxVideo: Int? = 1,

    @JsonKeyName("always_pick_new_video")
    val alwaysPickNewVideo: Boolean? = false,

    @JsonKeyName("trim_command")
    val trimCommand: String? = null,
) {
    // Pro users get the pro limits, everyone else the free ones
    val maxDuration get() = if (AppUtils.ensureSynced()) proMaxDuration else freeMaxDuration
    /**
     * Both getters call AppUtils.ensureSynced() on each access instead of caching, and return
     * Int?; with the defaults, maxDuration is 600 or 15.
     */
    val maxVideo get() = if (AppUtils.ensureSynced()) premiumMaxVideo else freeMaxVideo

    companion object {
        @JvmField
        val default = VideoEnhancerConfig()
    }
}
