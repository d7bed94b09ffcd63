/*
 * Tracks a single video enhancement task for a screen, with taskState holding the current
 * EnhanceVideoTask. The init block starts two collecting coroutines. pollStatus fetches the server
 * status and saves an updated task through videoRepository. schedulePolling starts repeated
 * polling on the IO dispatcher once a task id exists and the video is marked as uploaded.
 * onFcmTokenResult hands the messaging token to task creation, and registerUploadWork saves the
 * task id and stops the upload work tied to it. onCleared cancels pollJob.
 */
package app.video

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import integrity.ApiService
import app.remove.viewmodel.EditorViewModel
import app.image.AppConfig
import app.image.BitmapUtils
import app.image.PlanRepository
import app.image.VideoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import remote.safeApiCall
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse
import app.async.AppUtils
import java.util.UUID

class EnhanceVideoViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    application: Application,
    apiService: ApiService,
    val videoRepository: VideoRepository,
) : EditorViewModel(bitmapUtils, planRepository, application, apiService) {
    /**
     * This is the single holder of the current task: taskFlow exposes it read-only, and
     * currentTaskId reads its id.
     */
    val taskState = MutableStateFlow(EnhanceVideoTask())
    var pollJob: Job? = null
    var uploadJob: Job? = null
    var uploadedVideoUuid: UUID? = null
    val taskFlow: StateFlow<EnhanceVideoTask> = taskState.asStateFlow()

    val currentTaskId: String
        get() = taskState.value.taskId

    init {
        viewModelScope.launch { CollectTasksCoroutine(this@EnhanceVideoViewModel) }
        viewModelScope.launch(block = CollectStatusCoroutine(this))
    }

    /** Returns true when the status request failed. */
    suspend fun pollStatus(): Boolean {
        val result = safeApiCall(FetchTaskStatusCoroutine(this))
        return when (result) {
            is CustomResult.Success -> {
                val status = result.data as EnhanceVideoTaskResponse
                val isCompleted = taskState.value.isCompleted
                // Once the stored task is completed, later responses change nothing, yet the call
                // still returns false as a success.
                if (!isCompleted) {
                    val downloadUrl = status.downloadUrl
                    // A non-blank download URL completes the task; otherwise the path, progress
                    // and status are copied in. Progress below 20 is ignored: a reported 15 keeps
                    // the previous value, 45 replaces it, and null keeps it.
                    val updatedTask = if (!downloadUrl.isNullOrBlank()) {
                        taskState.value.toCompletedTask(downloadUrl)
                    } else {
                        taskState.value.copy(
                            enhancePath = status.downloadUrl,
                            progress = status.progress?.takeIf { it >= 20 } ?: taskState.value.progress,
                            status = status.status,
                        )
                    }
                    // The update is written to the repository, and this method itself leaves
                    // taskState unchanged.
                    videoRepository.saveEnhanceTask(updatedTask)
                }
                false
            }
            is CustomResult.Error -> true
        }
    }

    fun schedulePolling() {
        // Without config values, the defaults are 100 for the repeat time and 10 seconds for the
        // interval, which gives an intervalMs of 10000.
        val repeatTime = AppConfig.getVideoEnhancerConfig().taskCheckRepeatTime ?: 100
        if (!currentTaskId.isBlank() && taskState.value.isVideoUploaded) {
            // A null pollJob counts as inactive, so the first call launches polling and later
            // calls do nothing while a poll is still running.
            if (!AppUtils.booleanOrFalse(pollJob?.isActive)) {
                val intervalMs = ((AppConfig.getVideoEnhancerConfig().taskCheckInterval ?: 10) * 1000).toLong()
                // Any finished or cancelled previous job is cancelled before it is replaced.
                pollJob?.cancel()
                pollJob = viewModelScope.launch(
                    Dispatchers.IO,
                    block = { PollTaskCompletion(repeatTime, this@EnhanceVideoViewModel, intervalMs).run() }
                )
            }
        }
    }

    /** With the messaging token the backend notifies by, creates the enhancement task (see [TaskPollingCoroutine]). */
    fun onFcmTokenResult(result: Task<String>) {
        // A failed token task, or a null result, passes an empty token on to task creation.
        val token = if (result.isSuccessful) result.result.orEmpty() else ""
        viewModelScope.launch { TaskPollingCoroutine(this@EnhanceVideoViewModel, token) }
    }

    override fun onCleared() {
        this.pollJob?.cancel()
    }

    /** Cancels the background upload work that belongs to the current task. */
    suspend fun registerUploadWork() {
        // The task id is saved first. The work id comes from the in-memory UUID, otherwise from
        // the one stored on the task, and nothing is cancelled when neither is set.
        videoRepository.saveTaskIds(currentTaskId)
        val fromString = uploadedVideoUuid
            ?: taskState.value.uploadedVideoLocalUUID?.let { UUID.fromString(it) }
        fromString?.let {
            val workManager = androidx.work.WorkManager.getInstance(context)
            workManager.cancelWorkById(it)
        }
    }
}
