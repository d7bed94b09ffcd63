package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import app.remove.viewmodel.handleError
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.launch

/**
 * Searches the stock photos for [query]; the photos found go to resultsState. Written from its
 * caller (StockFragment's search field).
 */
fun StockCategoryController.search(query: String) {
    this.query = query
    viewModelScope.launch { searchPhotosFlow(query) }
}

/**
 * Loads the photos of the stock collection [collectionId] into resultsState (the name the stock
 * page's collection tap gives it in StockEventHandler). Written from its callers.
 */
fun StockCategoryController.loadMorePhotos(collectionId: String) {
    this.query = collectionId
    viewModelScope.launch {
        when (val result = safeApiCall { loadCollectionPhotos(collectionId) }) {
            is CustomResult.Success -> resultsState.emit(result.data)
            is CustomResult.Error -> handleError(result)
        }
    }
}
