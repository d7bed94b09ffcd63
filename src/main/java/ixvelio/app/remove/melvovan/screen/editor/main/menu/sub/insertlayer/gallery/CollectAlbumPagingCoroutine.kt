package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import app.model.Album as SnapAlbum

class CollectAlbumPagingCoroutine(
    private val owner: GalleryFragment,
    private val album: SnapAlbum
) {

    suspend fun run() {
        owner.viewModel
            .getAlbumImages(album.id)
            .collect {
                owner.imagePickerController.submitData(it)
            }
    }
}
