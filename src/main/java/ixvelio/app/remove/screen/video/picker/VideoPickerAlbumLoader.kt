/*
 * Reads the video folders from the media store query. It then writes all of them into the picker
 * state, with the first one marked as selected.
 */
package ixvelio.app.remove.screen.video.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class VideoPickerAlbumLoader(
    private val viewModel: VideoPickerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val albums = viewModel.mediaStoreQuery.getVideoFolder()
        // If the query returns no folders, first() throws NoSuchElementException, and the picker
        // state is left unchanged.
        val first = albums.first()
        // MutableStateFlow.update retries the copy until it wins, so concurrent changes to other
        // state fields are kept.
        viewModel.pickerState.update {
            it.copy(
                allAlbums = albums,
                selectedAlbum = first
            )
        }
    }
}
