/*
 * Renders one chip per album. Both albums and selectedItem use ModelBuildObserver, so assigning
 * either one schedules a model rebuild. A click sets selectedItem locally before telling the
 * listener, so the highlight updates without waiting for a new UI state.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.CategoryItemViewModel_ as CategoryItemView_
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryItemListener as GalleryCategoryListener
import app.model.Album as SnapAlbum

class GalleryCategoryController(
    private var listener: GalleryCategoryListener
) : EpoxyController() {

    var albums: List<SnapAlbum> by ModelBuildObserver(this, emptyList())
    var selectedItem: SnapAlbum? by ModelBuildObserver(this, null)

    override fun buildModels() {
        albums.forEach { item ->
            add(CategoryItemView_().apply {
                id(item.id)
                title(item.name)
                // Selection is checked with ==, so it depends on SnapAlbum's equals.
                itemSelected(this@GalleryCategoryController.selectedItem == item)
                clickListener { _, _, _, _ ->
                    this@GalleryCategoryController.selectedItem = item
                    this@GalleryCategoryController.listener.onAlbumSelected(item)
                }
            })
        }
    }

}
