/*
 * Merges album data with the view model's fields into one UiState.
 */
package app.picker.ui

import app.gallery.Album
import app.model.SnapService as Service
import app.media.SnapAsset

internal class UiStateCombiner(
    private val state: Any,
) {

    /**
     * The list cast is not checked per element. A wrong element type only fails later, when an
     * item is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun combine(
        albums: List<Album>,
        selected: Album?
    ): UiState {
        // A state that is not an AssetPickerViewModel throws here.
        val viewModel = state as AssetPickerViewModel
        return UiState(
            config = viewModel.style,
            service = viewModel.initialAlbum,
            albums = albums,
            selectedAlbum = selected,
            demoAssets = (viewModel.tab as List<SnapAsset>)
        )
    }
}
