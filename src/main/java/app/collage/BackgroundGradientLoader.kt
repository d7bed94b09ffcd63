/*
 * Fetches background shapes through loadUndoRedo inside StringResources.safeCall. It keeps only
 * the items whose category is exactly "gradient" and replaces lutFilters with them. A failed call
 * goes to handleError instead.
 */
package app.collage

import app.network.StringResources
import app.remove.viewmodel.handleError
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

suspend fun loadBackgroundGradients(viewModel: MineBexViewModel) {
    when (val response = StringResources.safeCall { loadUndoRedo(viewModel) }) {
        is CustomResult.Success -> {
            val gradients = response.data.filter { it.category == "gradient" }
            viewModel.lutFilters.update { gradients }
        }
        is CustomResult.Error -> {
            viewModel.handleError(response)
        }
    }
}
