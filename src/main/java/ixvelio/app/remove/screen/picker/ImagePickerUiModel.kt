/*
 * Holds the albums available for picking and the one currently selected; both are empty by
 * default.
 */
package ixvelio.app.remove.screen.picker

import app.model.Album

data class ImagePickerUiModel(
    val allAlbums: List<Album> = emptyList(),
    val selectedAlbum: Album? = null
)
