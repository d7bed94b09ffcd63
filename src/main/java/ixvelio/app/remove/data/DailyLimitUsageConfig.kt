/*
 * Holds daily usage limits read from JSON and maps a service name to its counter value.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class DailyLimitUsageConfig(
    @field:b_2("enhance_video")
    val enhanceVideo: Int? = null,
    @field:b_2("editor_preview")
    val editorPreview: Int? = null,
    @field:b_2("limit_usage_services")
    val limitUsageServices: Set<String>?
) {
    /**
     * Only "enhance_video" returns enhanceVideo; any other name, for example "blur", falls through
     * to editorPreview, which may be null.
     */
    fun getCounter(service: String): Int? {
        return when {
            service == "enhance_video" -> enhanceVideo
            else -> editorPreview
        }
    }
}
