/*
 * Loads the album list off the main thread, publishes it to the view model, then picks which album
 * is selected.
 */
package app.picker.ui

import app.gallery.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadAlbumsJob(private val viewModel: AssetPickerViewModel) {

    suspend fun run() {
        val source = viewModel.pickerArgs
        val config = viewModel.style
        // Bucket loading runs on the IO dispatcher. The state updates below run after it, back on
        // the caller's context.
        val albums = withContext(Dispatchers.IO) {
            source.loadBuckets(config.selectionAssetType)
        }

        // An empty result still replaces the list, but the selected album stays as it was.
        viewModel.itemsState.value = albums
        if (albums.isEmpty()) {
            return
        }
        // Keep the current album when it is still listed, otherwise fall back to the first one.
        val albumsState = viewModel.albumState
        if (albumsState.value != null) {
            // If the selected album "Camera" is still listed, the newly loaded entry with that
            // name replaces the old object.
            val album: Album = albums.firstOrNull { it.name == albumsState.value?.name } ?: albums.first()
            albumsState.value = album
        } else {
            albumsState.value = albums.first()
        }
    }
}
