/*
 * Handles a quota failure for a task. It saves the task's id, then replaces taskState with a fresh
 * task that has a blank id but keeps originPath and quality, and finally emits the quota error
 * event.
 */
package app.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.EnhanceVideoTask

class TaskUpdateCoroutine(val viewModel: VideoEnhancerViewModel, val task: EnhanceVideoTask) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.videoRepository.saveTaskIds(this.task.taskId)
        viewModel.taskState.update {
            EnhanceVideoTask(
                taskId = "",
                originPath = this.task.originPath,
                quality = this.task.quality
            )
        }
        this.viewModel.sendEvent(ErrorStateQuota)
    }
}
