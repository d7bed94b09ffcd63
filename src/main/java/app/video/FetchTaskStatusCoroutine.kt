package app.video

import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse
import retrofit2.Response

/** Asks the backend for the status of the view model's current task. */
class FetchTaskStatusCoroutine(private val viewModel: EnhanceVideoViewModel) :
    suspend () -> Response<EnhanceVideoTaskResponse> {

    override suspend fun invoke(): Response<EnhanceVideoTaskResponse> =
        viewModel.apiService.getEnhanceVideoTask(viewModel.currentTaskId)
}
