/*
 * Deletes, recursively, the entries in filesDir/video_enhancer that TaskFileFilter accepts for the
 * current tasks. It creates the folder when it is missing and logs errors instead of throwing
 * them.
 */
package app.image

import logging.ErrorLogger
import java.io.File

suspend fun cleanVideoCache(videoRepository: VideoRepository) {
    // Read outside the try, so a DAO exception reaches the caller.
    val videoProcessTasks = videoRepository.dao.getAllTasks()
    try {
        val folder =
            File(videoRepository.appContext.filesDir.absolutePath + "/video_enhancer")
        if (folder.exists().not()) {
            folder.mkdir()
        }
        if (folder.exists()) {
            folder.listFiles(TaskFileFilter(videoProcessTasks))?.forEach { file ->
                file.deleteRecursively()
            }
        }
    } catch (error: Exception) {
        ErrorLogger.log(error)
    }
}
