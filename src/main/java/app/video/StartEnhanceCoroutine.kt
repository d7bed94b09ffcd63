/*
 * Starts an enhancement from a file URL. It shows a downloading progress state, then requests an
 * upload URL through TaskFetchCoroutine wrapped in safeApiCall. On success it uploads the video
 * with that response, and on error it emits the default server error event. It hides loading after
 * either branch.
 */
package app.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import remote.safeApiCall
import response.UploadUrlResponse
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import app.ui.popup.ProgressLoading

class StartEnhanceCoroutine(val viewModel: VideoEnhancerViewModel, val input: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { ProgressLoading(R.string.exo_download_downloading) }
        val taskFetchCoroutine = TaskFetchCoroutine(this.viewModel, this.input)
        val result = safeApiCall(taskFetchCoroutine)
        if (result is CustomResult.Success) {
            this.viewModel.uploadVideo(result.data as UploadUrlResponse)
        } else if (result is CustomResult.Error) {
            this.viewModel.sendEvent(ErrorStateServer.DEFAULT)
        } else {
            throw NoWhenBranchMatchedException()
        }
        this.viewModel.hideLoading()
    }
}
