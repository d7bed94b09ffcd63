/*
 * Applies each emitted AlbumData to the activity. It updates the album and image controllers and
 * shows the selected album's name, which is empty when none is selected. For a non-null album it
 * cancels any active load job, then launches a SimpleImagePickerImagesCoroutine for that album in
 * lifecycleScope.
 */
package ixvelio.app.remove.screen.picker

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class SimpleImagePickerAlbumCoroutine(
    private val activity: SimpleImagePickerActivity
) : suspend (AlbumData) -> Unit {
    override suspend fun invoke(albumData: AlbumData) {
        with(activity) {
            albumPickerController.setAlbums(albumData.albums)
            val album = albumData.selectedAlbum
            imagePickerController.setAlbum(album)
            val b = binding!!
            val string = album?.name ?: ""
            b.tvAlbumName.setText(string as CharSequence)
            if (album != null) {
                val job = loadJob
                // Cancelling the earlier job keeps images from a previously selected album from
                // arriving after the switch.
                if (job != null && job.isActive) {
                    val job2 = loadJob
                    if (job2 != null) {
                        job2.cancel(null as java.util.concurrent.CancellationException?)
                    }
                }
                lifecycleScope.launch(block = SimpleImagePickerImagesCoroutine(activity, album))
            }
        }
    }
}
