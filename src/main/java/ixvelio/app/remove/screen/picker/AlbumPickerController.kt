/*
 * Shows one Epoxy row per album and passes row taps to listener; each new assignment to albums
 * schedules a model rebuild.
 */
package ixvelio.app.remove.screen.picker

import com.airbnb.epoxy.EpoxyController
import app.model.Album
import app.gallery.models.AlbumEpoxyModel_
import kotlin.properties.Delegates

class AlbumPickerController : EpoxyController() {

    var albums: List<Album> by Delegates.observable(
        emptyList()
    ) { _, _, _ ->
        requestModelBuild()
    }

    var listener: ImageSelectionListener? = null

    override fun buildModels() {
        for (album in albums) {
            // Album id keys each model so Epoxy diffs rows by album; a tap reports the model's
            // album and does nothing while listener is null.
            AlbumEpoxyModel_().id(
                album.id
            ).album(
                album
            ).listener { model, _, _, _ ->
                listener?.onImageSelected(model.album())
            }.addTo(
                this
            )
        }
    }

}
