/*
 * Fetches the hair styles and records the outcome in the view model's state, raising the loading
 * flag first and clearing it on success or error.
 */
package ixvelio.app.remove.screen.aihair

import app.network.StringResources
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.data.AIHairResponse
import ixvelio.app.remove.network.model.CustomResult

internal suspend fun loadStylesResult(viewModel: AiHairViewModel) {
    viewModel.state.update {
        it.copy(
            isLoadingStyle = true,
            isLoadStyleFailed = false
        )
    }
    val result = StringResources.safeApiCall { viewModel.apiService.fetchAiHairStyles() }
    if (result is CustomResult.Success) {
        viewModel.state.update {
            it.copy(
                styles = (result.data as AIHairResponse).styles,
                isLoadingStyle = false,
                isLoadStyleFailed = false
            )
        }
        return
    }
    // Any other result returns here, leaving isLoadingStyle true.
    if (result !is CustomResult.Error) {
        return
    }
    viewModel.handleError(result)
    viewModel.state.update {
        it.copy(
            isLoadingStyle = false,
            isLoadStyleFailed = true
        )
    }
}
