package ixvelio.app.remove.screen.picker

import app.image.ImageFolderLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads the device's photo albums (ImageFolderLoader: the albums, then "all photos") into the image
 * picker's album state and selects the first; started by ImagePickerViewModel.loadAlbums.
 */
internal class LoadAlbumsTask(
    private val viewModel: ImagePickerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val albums = withContext(Dispatchers.IO) { ImageFolderLoader(viewModel.mediaRepository).load() }
        viewModel.albumState.update {
            it.copy(allAlbums = albums, selectedAlbum = albums.firstOrNull())
        }
    }
}
