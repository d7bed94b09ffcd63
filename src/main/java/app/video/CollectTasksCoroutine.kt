/*
 * Collects each task list the DAO's observing flow emits, with upstream work on the IO dispatcher,
 * into a TaskCollector.
 */
package app.video

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/** Drives the Flow<List<EnhanceVideoTask>> collection loop. */
suspend fun CollectTasksCoroutine(viewModel: EnhanceVideoViewModel) {
    viewModel.videoRepository.dao.observeAllTasks()
        .flowOn(Dispatchers.IO).collect(
            TaskCollector(viewModel)
        )
}
