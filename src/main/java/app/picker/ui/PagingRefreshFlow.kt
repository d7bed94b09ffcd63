/*
 * Pages the assets of one album, with both inputs left untyped until run casts them.
 */
package app.picker.ui

import androidx.paging.PagingData
import app.gallery.Album
import app.media.SnapAsset
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.media.pagingFlow

// Streams the paged assets of the given album into the collector.
internal class PagingRefreshFlow(
    private val collector: FlowCollector<PagingData<SnapAsset>>,
    private val input: Any?,
    private val context: Any?) {

    suspend fun run() {
        // An input that is not an Album, or a context that is not the view model, throws here.
        val service = input as Album
        val viewModel = context as AssetPickerViewModel
        val source = viewModel.pickerArgs
        val config = viewModel.style
        // emitAll suspends until the paging flow ends, so run stays busy while it collects.
        collector.emitAll(source.pagingFlow(service.name, config.selectionAssetType))
    }
}
