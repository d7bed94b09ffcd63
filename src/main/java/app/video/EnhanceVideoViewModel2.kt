/*
 * Drives the enhanced-video flow around one EnhanceVideoTask, which is held in a private state
 * flow and exposed read-only. uploadVideo and updateTask replace that task. downloadEnhancedVideo
 * starts a background fetch once an enhance path exists, and saveEnhancedVideo copies the result
 * to the gallery and publishes the saved Uri. A separate collector started at construction mirrors
 * the stored save counter into uiState. Failures are routed to handleEvent popups rather than
 * thrown.
 */
package app.video

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.async.AppUtils
import app.async.IndexedFlowMapper
import app.di2.SettingsFlow
import app.image.BitmapUtils
import app.image.PlanRepository
import app.image.VideoRepository
import app.remove.viewmodel.EditorViewModel
import app.ui.popup.NoConnectionPopupContent
import app.ui.popup.UnknownErrorPopupContent
import integrity.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.DataStoreProvider
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.SaveCounter
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.network.model.EnhanceVideoTask
import okhttp3.ResponseBody

class EnhanceVideoViewModel2(
    context: Context,
    bitmapUtils: BitmapUtils,
    val videoRepository: VideoRepository,
    planRepository: PlanRepository,
    apiService: ApiService,
) : EditorViewModel(bitmapUtils, planRepository, context, apiService) {

    /**
     * Null until a save succeeds, then holds the gallery Uri twice, in both fields of
     * SaveImageResult.
     */
    private val _savedImage = MutableStateFlow<SaveImageResult?>(null)

    val savedImage: StateFlow<SaveImageResult?> = _savedImage.asStateFlow()

    private val _taskFlow = MutableStateFlow(EnhanceVideoTask())

    val taskFlow: StateFlow<EnhanceVideoTask> = _taskFlow.asStateFlow()

    /**
     * Set by downloadEnhancedVideo so the running download can be found later; it is replaced on
     * each new download.
     */
    var enhanceJob: Job? = null

    /** Today's save counter, read from the preferences store (the save button shows its enhance_video count). */
    val uiState = MutableStateFlow(SaveCounter(0L))

    init {
        viewModelScope.launch {
            // Runs for the life of viewModelScope; the cast fails if the mapped setting is not a
            // SaveCounter.
            SettingsFlow(IndexedFlowMapper(DataStoreProvider.dataStore(context).data, 4), 1)
                .collect { counter -> uiState.value = counter as SaveCounter }
        }
    }

    /**
     * Writes the response body to a Uri, records its path on the task and persists that task; any
     * failure becomes a default server error event.
     */
    suspend fun uploadVideo(responseBody: ResponseBody) {
        try {
            val uri = videoRepository.writeBodyToUri(responseBody)
            // Built once from the current value so the published task and the saved task are the
            // same object.
            val copy = _taskFlow.value.copy(enhancePath = uri.path)
            _taskFlow.update { copy }
            videoRepository.saveEnhanceTask(copy)
        } catch (e: Exception) {
            handleEvent(ErrorStateServer.DEFAULT)
        }
    }

    /**
     * Returns without work when the result is already downloaded, when the enhance path is null or
     * blank, or when there is no network (which shows the no-connection popup).
     */
    fun downloadEnhancedVideo() {
        if (taskFlow.value.isResultVideoDownloaded) {
            return
        }
        var enhancePath = taskFlow.value.enhancePath
        if (enhancePath == null || enhancePath.isBlank()) {
            enhancePath = null
        }
        if (enhancePath == null) {
            return
        }
        if (!AppUtils.isNetworkAvailable(context)) {
            handleEvent(NoConnectionPopupContent())
            return
        }
        enhanceJob = viewModelScope.launch(Dispatchers.IO, block = DownloadEnhancedVideoAction(this, enhancePath))
    }

    fun saveEnhancedVideo() {
        val enhancePath = _taskFlow.value.enhancePath ?: return
        viewModelScope.launch {
            setWatermarkEnabled(true)
            try {
                val uri = Uri.parse(videoRepository.saveVideoToGallery(enhancePath))
                _savedImage.update { SaveImageResult(uri, uri) }
                val taskId = _taskFlow.value.taskId
                videoRepository.deleteEnhanceTask(taskId)
                // Both counters are bumped only after the gallery save and task deletion succeed,
                // because an exception jumps straight to the catch.
                app.remove.viewmodel.SaveCounterUpdate(this@EnhanceVideoViewModel2, "enhance_video").update()
                val count = AppUtils.getSavedEnhanceVideoCount() + 1
                AppUtils.putInt(IxveLioApplication.appContext(), "SAVED_ENHANCE_VIDEO_COUNT", count)
            } catch (e: Exception) {
                handleEvent(UnknownErrorPopupContent(null, null, 0x3C))
            }
            // Reached on success and on failure alike.
            reportError()
        }
    }

    /**
     * A failed AI task is not published to taskFlow; it is handed to ReportFailedTaskAction
     * instead, so observers keep the last good task.
     */
    fun updateTask(task: EnhanceVideoTask) {
        if (task.isFailedAITask) {
            if (task.isFailedAITask) {
                viewModelScope.launch(block = ReportFailedTaskAction(this, task))
            }
        } else {
            _taskFlow.update { task }
        }
    }
}
