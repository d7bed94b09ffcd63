package ixvelio.app.remove.screen.video.picker

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope

internal class VideoPickerPagingCollector(
    private val activity: VideoPickerActivity
) : suspend (CoroutineScope) -> Unit {
    // Clears the grid by submitting an empty page set.
    override suspend fun invoke(scope: CoroutineScope) =
        activity.galleryAdapter.submitData(PagingData.empty())
}
