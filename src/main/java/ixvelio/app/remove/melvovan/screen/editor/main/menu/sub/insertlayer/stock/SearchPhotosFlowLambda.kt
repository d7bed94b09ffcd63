package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

suspend fun StockCategoryController.searchPhotosFlow(query: String) {
    when (val result = safeCall {
        val clientId = repository.context.getString(R.string.unsplash_client_id)
        repository.service.searchPhotos(query, clientId)
    }) {
        is CustomResult.Success -> resultsState.emit(result.data)
        is CustomResult.Error -> handleError(result)
    }
}
