package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

suspend fun StockCategoryController.loadCollectionsFlow() {
    when (val result = safeCall {
        val clientId = repository.context.getString(R.string.unsplash_client_id)
        repository.service.fetchCollections(clientId)
    }) {
        is CustomResult.Success -> {
            loadingState.emit(result.data)
            searching = true
        }
        is CustomResult.Error -> handleError(result)
    }
}
