/*
 * Fetches clothes through FetchTemplateList and stores a successful result in viewModel.templates;
 * an error result goes to viewModel.handleError instead.
 */
package app.norvitra

import jg.StringResources

import kotlinx.coroutines.flow.update

import ixvelio.app.remove.network.model.CustomResult

class CollectTemplateResult(private val viewModel: NorviTraViewModel) {
    suspend operator fun invoke() {
        when (val result = StringResources.withIoContext(FetchTemplateList(viewModel)::invoke)) {
            is CustomResult.Success -> {
                // The previous value is replaced outright, not merged.
                viewModel.templates.update { result.data }
            }

            is CustomResult.Error -> {
                viewModel.handleError(result)
            }
        }
    }
}
