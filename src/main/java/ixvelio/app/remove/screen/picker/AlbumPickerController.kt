package ixvelio.app.remove.screen.picker

import com.airbnb.epoxy.EpoxyController
import gallery.Album
import app.gallery.models2.AlbumEpoxyModel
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
            AlbumEpoxyModel().id(
                album.id
            ).album(
                album
            ).clickListener { model, _, _, _ ->
                listener?.onImageSelected(model.album())
            }.addTo(
                this
            )
        }
    }

}
