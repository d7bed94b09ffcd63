package app.video

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.EnhanceVideoTask

/** Collects current + upcoming tasks from the DB and drives the observer loop. */
class TaskCollector(
    private val viewModel: EnhanceVideoViewModel
) : FlowCollector<List<EnhanceVideoTask>> {
    override suspend fun emit(value: List<EnhanceVideoTask>) {
        // Find the task matching the tracked id, if one is tracked.
        val currentTask = value.firstOrNull {
            it.taskId == viewModel.currentTaskId && !viewModel.currentTaskId.isBlank()
        }

        if (currentTask != null) {
            val isNewTask = viewModel.taskState.value.progress == 0
            if (isNewTask && !currentTask.isProcessing) {
                viewModel.taskState.update { currentTask }
            } else {
                viewModel.uploadJob?.cancel()
                viewModel.uploadJob = viewModel.viewModelScope.launch { SimulateProgress(viewModel, currentTask).run() }
            }
        }
    }
}

/** Refreshes the view model state on every emitted flag. */
class TaskRefreshCollector(
    private val viewModel: EnhanceVideoViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.schedulePolling()
    }
}
