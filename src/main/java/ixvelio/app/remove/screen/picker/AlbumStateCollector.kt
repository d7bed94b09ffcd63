/*
 * Applies one album state to the picker screen: it fills the album list, sets the image list and
 * the title, and starts one job for the selected album.
 */
package ixvelio.app.remove.screen.picker

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AlbumStateCollector(
    private val activity: ImagePickerActivity
) : suspend (ImagePickerUiModel) -> Unit {
    override suspend fun invoke(value: ImagePickerUiModel) {
        activity.albumPickerController.setAlbums(value.allAlbums)
        val item = activity.imagePickerController
        val album = value.selectedAlbum
        item.setAlbum(album)
        val value1 = activity.binding!!
        // With no album selected, the title is set to an empty string.
        val item2 = album?.name ?: ""
        value1.albumName.text = item2
        if (album != null) {
            // The earlier job is cancelled before the new launch so only one album job runs; with
            // no album selected, the old job is left running.
            activity.job?.takeIf { it.isActive }?.cancel()
            activity.job = activity.lifecycleScope.launch(block = ImagePickerLifecycleCollectCoroutine(activity, album))
        }
    }
}
