/*
 * Stores enhance video tasks in Room and moves finished videos into the device gallery. Task
 * reads, writes and deletes run on the IO dispatcher, either directly on the DAO or through the
 * SaveTaskIdList and SaveEnhanceTask helpers, which reach back into this repository's dao and its
 * database for the transaction. saveVideoToGallery copies a local file into a Movies folder named
 * after the app, through MediaStore on Android Q and later and through a direct file write before
 * that, then deletes the source file. writeBodyToUri streams a network response body into a new
 * local file.
 */
package app.image

import android.app.Application
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.karumi.dexter.R
import filestore.FileStorage
import files.TrimOutputFiles
import integrity.ApiService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.repository.room.IxveLioDatabase
import okhttp3.ResponseBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoRepository(
    val appContext: Application,
    val api: ApiService,
    val storage: FileStorage,
    database: IxveLioDatabase
) {
    /**
     * Shared by the task helpers, which run their writes in a transaction on its database.
     */
    val dao = database.enhanceVideoTaskDao()

    companion object {
        /** The columns of a paged video query (EditorActionHandler): id, name, date taken, album, mime type. */
        @JvmField
        val PROJECTION = arrayOf("_id", "_display_name", "datetaken", "bucket_display_name", "mime_type")
    }

    /** Save video task Ids to save to Room local. */
    suspend fun saveTaskIds(taskIds: String) = withContext(Dispatchers.IO) {
        // The helper turns the single string into a one-item list before saving.
        SaveTaskIdList(this@VideoRepository, taskIds)
            .invoke()
    }

    /** Save video to gallery */
    @Throws(IOException::class)
    fun saveVideoToGallery(path: String): String {
        // The gallery entry keeps the source file's name, for example "/data/out/clip.mp4" gives
        // "clip.mp4"; a path without a slash is used whole.
        val fileName = path.split("/").last()
        val context = storage.context
        val appName = context.getString(R.string.app_name)

        var file: File? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put("mime_type", "video/mp4")
            // MediaStore's date_added is in seconds, while datetaken here is in milliseconds.
            values.put("date_added", System.currentTimeMillis() / 1000)
            values.put(
                "relative_path",
                "Movies/" + appName
            )
            values.put("datetaken", System.currentTimeMillis())
            values.put("title", fileName)
            values.put("_display_name", fileName)
            // The entry stays pending, hidden from other apps, until the copy finishes and the
            // flag is cleared below.
            values.put("is_pending", true)

            val external = context.contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
            )
            if (external != null) {
                file = File(path)
                val pfd = context.contentResolver.openOutputStream(external)
                try {
                    pfd?.let {
                        FileStorage.copy(it, file)
                    }
                } catch (e: Exception) {
                    // On a failed copy the new MediaStore row is removed before the exception
                    // propagates, so no pending entry is left behind and the source file is kept.
                    context.contentResolver.delete(external, null, null)
                    throw e
                } finally {
                    pfd?.close()
                }
                // Reuses the same values with the pending flag flipped, which publishes the entry.
                values.put("is_pending", false)
                context.contentResolver.update(external, values, null, null)

                // Deleting the source is best effort; a failure here is swallowed.
                runCatching { file.delete() }
            }
            // The returned path is assembled from the app name and file name under the primary
            // external storage Movies folder rather than read back from MediaStore.
            return "/storage/emulated/0/Movies/" + appName + "/" + fileName
        } else {
            // Before Android Q the file is written straight into a folder named after the app at
            // the root of external storage.
            val myDir =
                File(Environment.getExternalStorageDirectory().toString() + "/" + appName)
            // Creates the folder, including missing parents, on first use.
            if (!myDir.exists()) myDir.mkdirs()

            file = File(path)

            val outputUri = File(myDir, fileName)
            val stream = FileOutputStream(outputUri)
            // If the copy throws, the stream is still closed and the exception propagates, so the
            // source file is not deleted and no MediaStore row is inserted.
            try {
                FileStorage.copy(stream, file)
            } finally {
                stream.close()
            }

            val values = ContentValues()
            values.put("mime_type", "video/mp4")
            values.put("date_added", System.currentTimeMillis() / 1000)
            values.put("datetaken", System.currentTimeMillis())
            values.put("title", fileName)
            values.put("_display_name", fileName)
            // Records the absolute file path so MediaStore indexes the file already written.
            values.put("_data", outputUri.absolutePath)

            context.contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
            )

            runCatching { file.delete() }

            // Unlike the Q branch, this returns the real path of the written file.
            return outputUri.absolutePath
        }
    }

    @Throws(IOException::class)
    fun writeBodyToUri(responseBody: ResponseBody): Uri {
        // Both streams are closed by use even when the copy fails, leaving a partial file behind.
        val outputFile = TrimOutputFiles.createFile(appContext)

        responseBody.byteStream().use { inputStream ->
            FileOutputStream(outputFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }

        return Uri.fromFile(outputFile)
    }

    /** The stored video task [taskId]; null when none is stored. */
    suspend fun fetchEnhanceTaskById(taskId: String): EnhanceVideoTask? = withContext(Dispatchers.IO) {
        dao.getTaskById(taskId)
    }

    /** Removes the stored video task [taskId]. */
    suspend fun deleteEnhanceTask(taskId: String) = withContext(Dispatchers.IO) {
        // Reuses the DAO's list-based delete with a single id.
        dao.deleteByTaskIds(listOf(taskId))
    }

    /** Save video task to Room local. */
    suspend fun saveEnhanceTask(task: EnhanceVideoTask) = withContext(Dispatchers.IO) {
        SaveEnhanceTask(this@VideoRepository, task)
            .invoke()
    }
}
