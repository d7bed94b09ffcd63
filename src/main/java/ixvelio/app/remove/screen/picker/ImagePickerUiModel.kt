package ixvelio.app.remove.screen.picker

import album.Album

data class ImagePickerUiModel(
    val allAlbums: List<Album> = emptyList(),
    val selectedAlbum: Album? = null
)
