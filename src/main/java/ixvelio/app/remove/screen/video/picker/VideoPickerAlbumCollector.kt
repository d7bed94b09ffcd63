/*
 * Collects the view model's paging stream of videos for this album's id. It hands each emitted
 * page set to the activity's gallery adapter, so the grid shows that album.
 */
package ixvelio.app.remove.screen.video.picker

import kotlinx.coroutines.CoroutineScope
import app.model.Album

internal class VideoPickerAlbumCollector(
    private val activity: VideoPickerActivity,
    private val album: Album
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.videoPickerViewModel.getVideos(album.id).collect {
            activity.galleryAdapter.submitData(it)
        }
}
