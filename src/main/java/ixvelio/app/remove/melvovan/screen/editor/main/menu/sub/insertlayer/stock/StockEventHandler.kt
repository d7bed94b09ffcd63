/*
 * Function object whose kind, fixed at construction, picks which stock screen event it handles,
 * and the untyped event is cast to the type that kind expects. Kinds 0 to 6 cover search text,
 * search submit, loaded collections, loaded photos, showing collections, source selection and
 * collection clicks. Any other kind treats the event as a picked photo.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.text.Editable
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource

class StockEventHandler(
    private val fragment: StockFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            // Search text changed
            0 -> {
                // A null or blank search box falls back to the collections view.
                val editable = event as Editable?
                if (editable == null || editable.isBlank()) fragment.showCollections()
            }
            // Search submitted
            1 -> {
                val query = event as String
                if (!query.isBlank()) {
                    fragment.showSearchResults()
                    // Skips reloading when the submitted text equals the current query.
                    if (query != fragment.viewModel.currentQuery) {
                        fragment.viewModel.onQueryChanged(query)
                    }
                }
            }
            // Collections loaded
            2 -> fragment.controller.items = event as List<StockCollectionItem>
            // Photos loaded
            3 -> {
                val photos = event as List<StockPhotoItem>
                // An empty list leaves the photos already shown in place.
                if (photos.isNotEmpty()) fragment.photoController.items = photos
            }
            4 -> fragment.showCollections()
            // Insert layer source selected
            5 -> {
                if (event as InsertLayerSource == InsertLayerSource.STOCK) {
                    with(fragment.viewModel) {
                        // Collections reload only when the stock source is chosen and no search is
                        // active.
                        if (!searching) loadCollections()
                    }
                }
            }
            // Collection clicked
            6 -> {
                val collection = event as StockCollectionItem
                fragment.sharedViewModel.searchTitle.value = collection.title ?: ""
                fragment.showSearchResults()
                // The collection id serves as the query, so clicking the collection that is
                // already loaded does not fetch again.
                if (fragment.viewModel.currentQuery != collection.id) {
                    fragment.viewModel.loadMorePhotos(collection.id)
                }
            }
            // Photo clicked
            else -> {
                val item = event as StockPhotoItem
                fragment.sharedViewModel.photoPicked.post(item)
                val url = item.url
                com.bumptech.glide.c_2.h("url" to (url ?: ""))
            }
        }
    }
}
