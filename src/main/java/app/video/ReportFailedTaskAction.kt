package app.video

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.network.model.EnhanceVideoTask

/**
 * Records the failed task's id, puts a fresh task for the same video and quality in its place
 * (so a retry creates a new task) and reports the failure.
 */
class ReportFailedTaskAction(val viewModel: EnhanceVideoViewModel2, val task: EnhanceVideoTask) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.videoRepository.saveTaskIds(task.taskId)
        viewModel.updateTask(
            EnhanceVideoTask(
                taskId = "",
                originPath = task.originPath,
                quality = task.quality
            )
        )
        viewModel.handleEvent(ErrorStateQuota.DEFAULT)
    }
}
