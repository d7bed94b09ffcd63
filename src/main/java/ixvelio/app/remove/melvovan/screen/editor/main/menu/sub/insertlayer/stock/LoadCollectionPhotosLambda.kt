/*
 * Fetches the photos for a query from the stock API, passing a client id read from string
 * resources.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.R

suspend fun StockCategoryController.loadCollectionPhotos(query: String) =
    stockRepository.apiService.fetchCollectionPhotos(
        query,
        stockRepository.context.getString(R.string.unsplash_client_id)
    )
