package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import app.model.Album
import kotlinx.coroutines.CoroutineScope

/** GalleryImageLoader as the suspend block it is (a SuspendLambda of arity 2), for CollectGalleryStateCoroutine. */
@Suppress("UNCHECKED_CAST")
internal fun GalleryImageLoader(owner: GalleryFragment, album: Album): suspend CoroutineScope.() -> Unit =
    GalleryImageLoader(owner, album, null) as suspend CoroutineScope.() -> Unit
