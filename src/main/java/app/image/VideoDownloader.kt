/*
 * Fetches a video by URL through the app's API and saves the body as an .mp4 file under the app's
 * private files directory. It returns the saved path, or null when the response has no body.
 */
package app.image

import java.io.File
import java.io.FileOutputStream

internal class VideoDownloader(
    private val appServices: AppServices,
    private val videoUrl: String,
) {
    suspend fun download(): String? {
        val response = appServices.api.fetchByFileUrl(videoUrl)
        val body = response.body() ?: return null

        val outputDirPath = appServices.application.filesDir.absolutePath + "/videos"
        val outputDir = File(outputDirPath)
        if (!outputDir.exists()) {
            outputDir.mkdir()
        }

        // Each file is named by the current time in milliseconds plus .mp4.
        val filePath = outputDirPath + "/" + System.currentTimeMillis() + ".mp4"

        body.byteStream().use { input ->
            FileOutputStream(filePath).use { output ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream. The
                // use blocks close both streams even if a write throws.
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }
        }

        return filePath
    }
}

/**
 * The restoration video at [videoUrl], downloaded into the app's videos folder (VideoDownloader);
 * its path there, or null when the response has no body. Written from its caller
 * (GenerateVideoLambda, which keeps the path as the video's internal storage path).
 */
internal suspend fun AppServices.saveVideoFromPathToGallery(videoUrl: String): String? =
    VideoDownloader(this, videoUrl).download()
