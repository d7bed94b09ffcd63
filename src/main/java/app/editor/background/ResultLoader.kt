/*
 * Loads LUTs through safeApiCall; on success it sets isLoading, publishes the items, prefetches
 * stickers and caches the items, and after either outcome it resets loadingState.
 */
package app.editor.background

import app.network.safeApiCall
import app.ui.popup.DefaultLoading
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

class ResultLoader(
    private val viewModel: EditorViewModel
) {
    suspend fun load() {
        val result = safeApiCall { viewModel.configRepository.fetchLuts() }
        when (result) {
            is CustomResult.Error -> {
                // An error is reported only while no filter tabs exist, so a failure stays silent
                // once tabs are present.
                if (viewModel.editorStateFlow.value.filterTabs.isEmpty()) {
                    viewModel.handleError(result)
                }

            }

            is CustomResult.Success -> {
                viewModel.isLoading = true
                viewModel.updateLutItems(result.data)
                viewModel.configRepository.prefetchStickers()
                viewModel.configRepository.saveLutItems(result.data)


            }
        }
        viewModel.loadingState.update { DefaultLoading }
    }
}
