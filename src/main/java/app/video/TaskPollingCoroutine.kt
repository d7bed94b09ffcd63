/*
 * Creates a task through the API with safeApiCall and branches on the result. On success it copies
 * the returned id, signed URL, creation time and status into the state at progress 5, stores that
 * state, then starts upload work in the view model scope. On error the state becomes its failed
 * form.
 */
package app.video

import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.network.model.CustomResult

/** Creates the enhancement task, stores it and starts the follow-up work; marks the task failed on error. */
suspend fun TaskPollingCoroutine(viewModel: EnhanceVideoViewModel, taskId: String) {
    val db = viewModel.videoRepository
    val stateFlow = viewModel.taskState
    when (val result = safeApiCall { EnhanceQualityCoroutine(viewModel, taskId) }) {
        is CustomResult.Success -> {
            stateFlow.update { prev ->
                prev.copy(
                    taskId    = result.data.taskId.orEmpty(),
                    signedUrl = result.data.signedUrl,
                    progress  = 5,
                    createdAt = result.data.createdAt,
                    status    = result.data.status
                )
            }
            // Saves the state as just updated, so the stored task holds the new id and progress.
            db.saveEnhanceTask(stateFlow.value)
            viewModel.viewModelScope.launch { EnqueueUploadWork(viewModel).run() }
        }
        is CustomResult.Error -> stateFlow.update { it.toFailedTask() }
    }
}
