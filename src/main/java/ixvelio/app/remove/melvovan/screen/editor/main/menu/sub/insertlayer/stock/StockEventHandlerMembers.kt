package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import androidx.lifecycle.viewModelScope
import insertlayer.GraphicSelectionViewModel
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// The stock page's members under the names StockEventHandler (the page's lambdas, merged) uses,
// joined to the ones StockFragment and StockCategoryController have.

/** The collections list's controller. */
val StockFragment.controller: StockCollectionController
    get() = collectionController

/** The insert-layer sheet's shared view model. */
val StockFragment.sharedViewModel: GraphicSelectionViewModel
    get() = photoViewModel

/** The query of the shown photos (a search text or a collection id). */
val StockCategoryController.currentQuery: String
    get() = query

/** A new search text: searches the stock photos for it. */
fun StockCategoryController.onQueryChanged(query: String) = search(query)

/** Loads the stock collections into loadingState. */
fun StockCategoryController.loadCollections() {
    viewModelScope.launch { loadCollectionsFlow() }
}

/** The title of the opened collection. */
val GraphicSelectionViewModel.searchTitle: MutableStateFlow<String>
    get() = collectionTitle

/** The picked stock photos: post hands a photo on as StockFragment's photo list does. */
val GraphicSelectionViewModel.photoPicked: StockPhotoPicks
    get() = StockPhotoPicks(this)

class StockPhotoPicks(private val viewModel: GraphicSelectionViewModel) {
    fun post(item: StockPhotoItem) {
        viewModel.photoEvents.tryEmit(StockPhotoSelected(item))
    }
}
