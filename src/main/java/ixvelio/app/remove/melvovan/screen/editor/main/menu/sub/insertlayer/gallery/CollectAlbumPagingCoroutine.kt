/*
 * A suspend function object that collects one album's paged image stream from the fragment's view
 * model and hands each PagingData to the image picker controller.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import app.model.Album as SnapAlbum
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectAlbumPagingCoroutine(
    private val owner: GalleryFragment,
    private val album: SnapAlbum
) : suspend (CoroutineScope) -> Unit {

    /** The form GalleryImageLoader launches (its continuation argument is unused). */
    constructor(owner: GalleryFragment, album: SnapAlbum, completion: Continuation<*>?) : this(owner, album)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        owner.viewModel
            .getAlbumImages(album.id)
            .collect {
                owner.imagePickerController.submitData(it)
            }
    }
}
