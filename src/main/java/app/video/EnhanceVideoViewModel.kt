package app.video

import android.app.Application
import androidx.lifecycle.viewModelScope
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
    val taskState = MutableStateFlow(EnhanceVideoTask())
    var pollJob: Job? = null
    var uploadJob: Job? = null
    var uploadedVideoUuid: UUID? = null
    val taskFlow: StateFlow<EnhanceVideoTask> = taskState.asStateFlow()

    val currentTaskId: String
        get() = taskState.value.taskId

    init {
        viewModelScope.launch(block = CollectTasksCoroutine(this))
        viewModelScope.launch(block = CollectStatusCoroutine(this))
    }

    /** Returns true when the status request failed. */
    suspend fun pollStatus(): Boolean {
        val result = safeApiCall(FetchTaskStatusCoroutine(this))
        return when (result) {
            is CustomResult.Success -> {
                val status = result.data as EnhanceVideoTaskResponse
                val isCompleted = taskState.value.isCompleted
                if (!isCompleted) {
                    val downloadUrl = status.downloadUrl
                    val updatedTask = if (!downloadUrl.isNullOrBlank()) {
                        taskState.value.toCompletedTask(downloadUrl)
                    } else {
                        taskState.value.copy(
                            downloadUrl = status.downloadUrl,
                            progress = status.progress?.takeIf { it >= 20 } ?: taskState.value.progress,
                            status = status.status,
                        )
                    }
                    videoRepository.saveEnhanceTask(updatedTask)
                }
                false
            }
            is CustomResult.Error -> true
        }
    }

    fun schedulePolling() {
        val repeatTime = AppConfig.remoteConfig().taskCheckRepeatTime ?: 100
        if (!currentTaskId.isBlank() && taskState.value.isVideoUploaded) {
            if (!AppUtils.booleanOrFalse(pollJob?.isActive)) {
                val intervalMs = ((AppConfig.remoteConfig().taskCheckInterval ?: 10) * 1000).toLong()
                pollJob?.cancel()
                pollJob = viewModelScope.launch(
                    Dispatchers.IO,
                    block = PollingCoroutine(repeatTime, this, intervalMs)
                )
            }
        }
    }

    override fun onCleared() {
        this.pollJob?.cancel()
    }

    /** Cancels the background upload work that belongs to the current task. */
    suspend fun registerUploadWork() {
        videoRepository.saveTaskIds(currentTaskId)
        val fromString = uploadedVideoUuid
            ?: taskState.value.uploadedVideoLocalUUID?.let { UUID.fromString(it) }
        fromString?.let {
            val workManager = n8.o_2.b(context)
            val cancelRequest = w8.d_2.b(it, workManager)
            workManager.d.a(cancelRequest)
        }
    }
}
