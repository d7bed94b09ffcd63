package app.picker.ui

import androidx.compose.runtime.snapshotFlow
import app.collage.FilterMenuFlowCollector
import app.async.IndexedFlowMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.mapLatest
import uilambdas.SnapshotReader

class CollectItemsCoroutine(
    private val viewModel: VideoThumbnailPainter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val v = viewModel
        val items = IndexedFlowMapper(snapshotFlow(SnapshotReader(v, 13)), 5)
        // Only the latest item gets a thumbnail; a newer item cancels the running load.
        items.mapLatest(ProcessItemCoroutine(v)).collect(FilterMenuFlowCollector(v, 1))
    }
}
