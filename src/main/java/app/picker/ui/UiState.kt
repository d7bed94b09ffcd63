/*
 * Holds the picker screen state. Only config is required, and the other fields default to null or
 * empty lists.
 */
package app.picker.ui

import app.gallery.Album
import app.model.SnapService as Service
import app.media.SnapAsset
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig

data class UiState(
    val config: AssetPickerConfig,
    val service: Service? = null,
    val albums: List<Album> = emptyList(),
    val selectedAlbum: Album? = null,
    val demoAssets: List<SnapAsset> = emptyList()
)
