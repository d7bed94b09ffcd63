/*
 * Fetches backdrops through FetchEditorConfig and stores a successful result in
 * viewModel.passports; an error result goes to viewModel.handleError instead.
 */
package app.norvitra

import jg.StringResources

import kotlinx.coroutines.flow.update

import ixvelio.app.remove.network.model.CustomResult

class CollectPassportResult(private val viewModel: NorviTraViewModel) {
    suspend operator fun invoke() {
        when (val result = StringResources.withIoContext(FetchEditorConfig(viewModel)::invoke)) {
            is CustomResult.Success -> {
                // The previous value is replaced outright, not merged.
                viewModel.passports.update { result.data }
            }

            is CustomResult.Error -> {
                viewModel.handleError(result)
            }
        }
    }
}
