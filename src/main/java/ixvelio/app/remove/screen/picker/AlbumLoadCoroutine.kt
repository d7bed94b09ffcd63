package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.flow.update

// Loads the device albums and selects the first one.
suspend fun AiArtViewModel.loadAlbumSelection() {
    val albums = mediaRepository.getAlbums()
    val album = albums.firstOrNull()
    albumState.update { AlbumSelection(albums, album) }
}
