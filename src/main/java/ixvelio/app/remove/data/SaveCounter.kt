/*
 * Stores one day's usage counts for two services, which are looked up by service key.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class SaveCounter(
    @b_2("day")
    val day: Long,

    @b_2("editor_preview")
    val editorPreview: Int? = 0,

    @b_2("enhance_video")
    val enhanceVideo: Int? = 0,
) {
    /**
     * Any other key falls back to editorPreview, and a null count becomes 0, so "x" with
     * editorPreview null returns 0.
     */
    fun getCounter(service: String): Int {
        return when (service) {
            "enhance_video" -> enhanceVideo
            "editor_preview" -> editorPreview
            else -> editorPreview
        } ?: 0
    }
}
