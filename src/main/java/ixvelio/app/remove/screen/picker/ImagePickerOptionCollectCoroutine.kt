/*
 * Collects the view model's image flow for the given album's id and hands each emission to a
 * ScreenFlowCollector built for the activity with kind 9.
 */
package ixvelio.app.remove.screen.picker

import flows.ScreenFlowCollector
import kotlinx.coroutines.CoroutineScope
import app.model.Album

internal class ImagePickerOptionCollectCoroutine(
    private val activity: ImagePickerActivity,
    private val album: Album
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            // collect suspends until the flow completes or the enclosing coroutine is cancelled.
            viewModel.imagesFlow(album.id).collect(ScreenFlowCollector(activity, 9))
        }
    }
}
