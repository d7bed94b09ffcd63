/*
 * Runs the controller's pexelsApi photo search for a query, emitting the photos to resultsState on
 * success or passing the error to handleError.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.network.model.CustomResult
import util.safeExcCall

internal suspend fun StockCategoryController.searchStockPhotos(query: String) {
    when (val result = safeExcCall { pexelsApi.listCollectionPhotos(query) }) {
        is CustomResult.Success -> resultsState.emit(result.data.photos)
        is CustomResult.Error -> handleError(result)
    }
}
