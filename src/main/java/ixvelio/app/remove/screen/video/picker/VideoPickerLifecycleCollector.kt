/*
 * Runs VideoPickerLifecycleBlock for one album each time the activity reaches STARTED.
 * repeatOnLifecycle cancels the block when the activity drops below STARTED and starts it again on
 * return. The call suspends until the lifecycle is destroyed.
 */
package ixvelio.app.remove.screen.video.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import app.model.Album

internal class VideoPickerLifecycleCollector(
    private val activity: VideoPickerActivity,
    private val album: Album
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            VideoPickerLifecycleBlock(
                activity,
                album,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
}
