/*
 * Loads the available styles into the view model's UI state. It first sets isLoading through a
 * compareAndSet retry loop, which rereads the value until the swap succeeds so that concurrent
 * updates are not lost. On success it stores the styles, with null becoming an empty list, and
 * clears isLoading; on error it passes the code and RestyleErrorFallback to handleError.
 */
package restyle

import ixvelio.app.remove.data.RestyleEffectsResponse
import ixvelio.app.remove.network.model.CustomResult
import app.network.StringResources

internal suspend fun RestyleStyleLoadJob(viewModel: RestyleViewModel) {
        var state: RestyleUiState
        do {
            state = viewModel.mutableUiState.value
        } while (!viewModel.mutableUiState.compareAndSet(state, state.copy(isLoading = true)))
        when (val result = StringResources.safeApiCall {
            viewModel.apiService.fetchRestyleEffects()
        }) {
            is CustomResult.Success<*> -> {
                do {
                    state = viewModel.mutableUiState.value
                } while (!viewModel.mutableUiState.compareAndSet(state, state.copy(availableStyles = (result.data as RestyleEffectsResponse).styles ?: emptyList(), isLoading = false)))
            }
            is CustomResult.Error -> viewModel.handleError(result.errorCode, RestyleErrorFallback)
        }
    }
