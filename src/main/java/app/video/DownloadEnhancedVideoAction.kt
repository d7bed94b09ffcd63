package app.video

import kotlinx.coroutines.CoroutineScope
import remote.safeApiCall
import ixvelio.app.remove.network.model.CustomResult

/** Downloads the enhanced video from [url] and stores it as the task's enhanced file; a failed request shows the server error. */
class DownloadEnhancedVideoAction(val viewModel: EnhanceVideoViewModel2, val url: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = safeApiCall { viewModel.apiService.fetchByFileUrl(url) }) {
            is CustomResult.Success -> viewModel.uploadVideo(result.data)
            is CustomResult.Error -> viewModel.handleEvent(ErrorStateServer.DEFAULT)
        }
    }
}
