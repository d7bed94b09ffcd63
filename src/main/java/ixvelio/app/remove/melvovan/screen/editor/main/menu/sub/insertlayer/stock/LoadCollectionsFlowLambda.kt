/*
 * Loads the stock collections through safeCall, whose CustomResult result is matched here. On
 * success the data is emitted to loadingState and searching is set; on failure the error is passed
 * to handleError.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import app.network.safeApiCall as safeCall
import app.remove.viewmodel.handleError
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

suspend fun StockCategoryController.loadCollectionsFlow() {
    when (val result = safeCall {
        val clientId = stockRepository.context.getString(R.string.unsplash_client_id)
        stockRepository.apiService.fetchCollections(clientId)
    }) {
        is CustomResult.Success -> {
            loadingState.emit(result.data)
            // searching is set only after a successful load; on error it keeps whatever value it
            // had.
            searching = true
        }
        is CustomResult.Error -> handleError(result)
    }
}
