/*
 * Suspend function object that restarts album image loading in step with the fragment's lifecycle,
 * so a coroutine launcher can run it.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import media.Album

/**
 * Runs [GalleryImageLoader] for the given album whenever the fragment is at least started.
 */
internal class CollectGalleryStateCoroutine(
    owner: GalleryFragment,
    @JvmField val state: Album
) : suspend (CoroutineScope) -> Unit {

    @JvmField
    val owner: GalleryFragment = owner

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the fragment is destroyed, so invoke does not return before then; the one
        // GalleryImageLoader built here is rerun on every restart.
        owner.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = GalleryImageLoader(owner, state)
        )
    }
}
