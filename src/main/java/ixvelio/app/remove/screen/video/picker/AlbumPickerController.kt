/*
 * Builds one clickable row per album; a click hides the album list on the owning
 * VideoPickerActivity and stores the chosen album in its view model's picker state, from which the
 * activity updates the video grid.
 */
package ixvelio.app.remove.screen.video.picker

import app.gallery.models.AlbumEpoxyModel_
import app.gallery.models.AlbumViewHolder
import app.model.Album
import com.airbnb.epoxy.EpoxyController
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.picker.AlbumsDelegate

class AlbumPickerController : EpoxyController() {

    var albums: List<Album> by AlbumsDelegate(this)

    var listener: PoolingContainerView? = null

    override fun buildModels() {
        albums.forEach { album ->
            AlbumEpoxyModel_().id(album.id).apply {
                album(album)
                // The album is read back from the clicked model, so each row reports its own
                // album; with no listener set, the click does nothing.
                listener { model: AlbumEpoxyModel_, _: AlbumViewHolder, _, _ ->
                    (this@AlbumPickerController.listener as VideoPickerActivity?)?.run {
                        // Show Image Picker and select the chosen album
                        val album = model.album()
                        toggleAlbums(false)
                        viewModel.pickerState.update { it.copy(selectedAlbum = album) }
                    }
                }
            }.addTo(this)
        }
    }
}
