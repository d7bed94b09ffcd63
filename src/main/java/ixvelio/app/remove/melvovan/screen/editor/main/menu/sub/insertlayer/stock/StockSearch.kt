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
 * page's shrunk collection-tap handler gives it). Written from its callers.
 */
fun StockCategoryController.loadMorePhotos(collectionId: String) {
    this.query = collectionId
    // emptied first: resultsState passes on no list equal to the last, so a collection opened again would show nothing
    resultsState.value = emptyList<Any>()
    viewModelScope.launch {
        when (val result = safeApiCall { loadCollectionPhotos(collectionId) }) {
            is CustomResult.Success -> resultsState.emit(result.data)
            is CustomResult.Error -> handleError(result)
        }
    }
}
