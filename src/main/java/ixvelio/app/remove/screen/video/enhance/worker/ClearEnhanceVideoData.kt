package ixvelio.app.remove.screen.video.enhance.worker

import app.image.VideoRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * The clear worker's job: drops the stored video tasks that can no longer be shown, then deletes
 * the files in the enhancer's folder (files/video_enhancer) that no remaining task refers to.
 */
class ClearEnhanceVideoData(private val repository: VideoRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val (kept, expired) = repository.dao.getAllTasks().partition { it.isValidToShow }
        if (expired.isNotEmpty()) {
            repository.dao.deleteByTaskIds(expired.map { it.taskId })
        }
        File(repository.appContext.filesDir, "video_enhancer").listFiles()
            ?.filter { file -> kept.none { it.containFile(file.name) } }
            ?.forEach { it.delete() }
    }
}
