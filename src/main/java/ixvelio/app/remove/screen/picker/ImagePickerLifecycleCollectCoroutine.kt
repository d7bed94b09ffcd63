/*
 * Runs an ImagePickerLoadCoroutine for the given album each time the activity's lifecycle reaches
 * STARTED; repeatOnLifecycle cancels it when the lifecycle drops below STARTED and launches it
 * again on the next start.
 */
package ixvelio.app.remove.screen.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import app.model.Album

internal class ImagePickerLifecycleCollectCoroutine(
    private val activity: ImagePickerActivity,
    private val album: Album
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            repeatOnLifecycle(Lifecycle.State.STARTED, ImagePickerLoadCoroutine(activity, album, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
