/*
 * Holds one server-side video enhancement task, read from JSON through the serialized names, and
 * turns its timestamps, paths and status into flags for display and polling. The derived
 * properties build on each other: isValidToShow combines the failed, completed and time-window
 * checks, and the time windows come from AppConfig limits that default to 60 minutes.
 * toCompletedTask and toFailedTask return updated copies rather than changing the task. Parcel
 * writing and CREATOR reading must keep the same field order.
 */
package ixvelio.app.remove.network.model

import android.os.Parcel
import android.os.Parcelable
import app.image.AppConfig
import java.io.File
import app.async.booleanOrFalse
import com.google.gson.annotations.SerializedName as b_2

data class EnhanceVideoTask(@b_2("task_id") val taskId: String = "",
                            @b_2("upload_signed_url") val signedUrl: String? = null,
                            @b_2("local_path") val originPath: String? = null,
                            @b_2("download_signed_url") val enhancePath: String? = null,
                            @b_2("progress") val progress: Int = 0,
                            @b_2("quality") val quality: String? = null,
                            @b_2("created_at") val createdAt: Long? = null,
                            @b_2("upload_video_at") val uploadedVideoAt: Long? = null,
                            @b_2("upload_video_uuid") val uploadedVideoLocalUUID: String? = null,
                            @b_2("ai_completed_at") val aiCompletedAt: Long? = null,
                            @b_2("status") val status: String? = null) : Parcelable {

    /**
     * Integer division drops partial minutes, so 119 seconds after upload gives 1; null when no
     * upload time is recorded.
     */
    private fun getTimeFromUploadedInMinute(): Long? {
        return uploadedVideoAt?.let { (System.currentTimeMillis() - it) / (60 * 1_000) }
    }

    val isResultVideoDownloaded: Boolean
        get() {
            // A path under /data/user counts as downloaded without touching the disk; any other
            // non-null path must exist as a file.
            return enhancePath?.let {
                it.startsWith("/data/user") || File(enhancePath).exists()
            }.booleanOrFalse()
        }

    /**
     * For example, a task completed 25 minutes ago with no configured expiry gives 60 - 25 = 35.
     * The result goes negative after expiry and is 0 when aiCompletedAt is null.
     */
    val timeLeftToDownloadInMinute: Long
        get() {
            return aiCompletedAt?.let {
                val currentMinute = (System.currentTimeMillis() - it) / (60 * 1_000)
                val expiredAt = AppConfig.getVideoEnhancerConfig().expiredAfterMinute ?: 60
                expiredAt - currentMinute
            } ?: 0L
        }

    /**
     * A task with no upload time counts as 0 minutes old, so it passes as long as the limit is not
     * negative.
     */
    val isValidCallCheckResult: Boolean
        get() {
            val currentMinute = getTimeFromUploadedInMinute() ?: 0L
            val maximumMinuteToCheck = AppConfig.getVideoEnhancerConfig().validTimeCheckResult ?: 60
            return currentMinute <= maximumMinuteToCheck
        }

    val isCompleted: Boolean
        get() = !enhancePath.isNullOrBlank()

    val isFailedAITask: Boolean
        get() = status.equals(FAILED, ignoreCase = true)

    val isVideoUploaded: Boolean
        get() = uploadedVideoAt != null

    /**
     * A blank id is rejected first; failed tasks always show; completed tasks need at least one
     * whole minute left to download; all others must still be inside the check window.
     */
    val isValidToShow: Boolean
        get() {
            if (taskId.isBlank()) return false
            if (isFailedAITask) return true
            return if (isCompleted) {
                timeLeftToDownloadInMinute >= 1
            } else {
                isValidCallCheckResult
            }
        }

    val isProcessing: Boolean
        get() = !isCompleted && !isFailedAITask

    /**
     * Only the exact string "2K" matches; null or any other value is labelled HD.
     */
    val qualityTitle: String
        get() {
            return when (quality) {
                "2K" -> {
                    "2K quality"
                }
                else -> {
                    "HD quality"
                }
            }
        }

    /**
     * Stamping aiCompletedAt here starts the download countdown read by
     * timeLeftToDownloadInMinute.
     */
    fun toCompletedTask(url: String): EnhanceVideoTask {
        return copy(enhancePath = url, progress = 100, aiCompletedAt = System.currentTimeMillis(), status = COMPLETED)
    }

    fun toFailedTask(): EnhanceVideoTask {
        return copy(status = FAILED)
    }

    /**
     * Case-sensitive substring match against either the local source path or the result path.
     */
    fun containFile(name: String): Boolean = originPath?.contains(name, ignoreCase = false).booleanOrFalse() || enhancePath?.contains(name, ignoreCase = false).booleanOrFalse()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Long is preceded by a 0/1 presence int, which createFromParcel reads before
     * deciding whether to read the long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(signedUrl)
        parcel.writeString(originPath)
        parcel.writeString(enhancePath)
        parcel.writeInt(progress)
        parcel.writeString(quality)
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        if (uploadedVideoAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(uploadedVideoAt)
        }
        parcel.writeString(uploadedVideoLocalUUID)
        if (aiCompletedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(aiCompletedAt)
        }
        parcel.writeString(status)
    }

    companion object {
        private const val COMPLETED = "Completed"

        const val FAILED = "Failed"

        @JvmField
        val CREATOR = object : Parcelable.Creator<EnhanceVideoTask> {
            override fun createFromParcel(parcel: Parcel): EnhanceVideoTask {
                // Arguments follow the constructor order, which must match the write order
                // exactly; a null taskId in the parcel throws here.
                return EnhanceVideoTask(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EnhanceVideoTask?> {
                return arrayOfNulls(size)
            }
        }
    }
}
