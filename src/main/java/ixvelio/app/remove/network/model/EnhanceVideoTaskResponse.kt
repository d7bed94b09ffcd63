/*
 * Holds the server's reply about a video enhancement task, with each field filled from the JSON
 * key named in its annotation and the whole object passable between Android components as a
 * Parcelable.
 */
package ixvelio.app.remove.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKeyName

@Parcelize
data class EnhanceVideoTaskResponse(
    @JsonKeyName("task_id")
    val taskId: String?,

    @JsonKeyName("upload_signed_url")
    val signedUrl: String? = null,

    @JsonKeyName("status")
    val status: String?,

    @JsonKeyName("created_at")
    val createdAt: Long?,

    @JsonKeyName("download_signed_url")
    val downloadUrl: String?,

    @JsonKeyName("progress")
    val progress: Int?
): Parcelable {
    /**
     * Completion is judged only by a usable download URL, not by status or progress: a reply with
     * progress 100 but a null or blank download URL still returns false.
     */
    fun isCompleted(): Boolean {
        return !downloadUrl.isNullOrBlank()
    }
}
