package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.R

suspend fun StockCategoryController.loadCollectionPhotos(query: String) =
    repository.service.fetchCollectionPhotos(
        query,
        repository.context.getString(R.string.unsplash_client_id)
    )
