/*
 * Collects the view model's album state into AlbumStateCollector; collectLatest cancels an
 * unfinished handler as soon as a newer state arrives.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AlbumSelectionCollector(
    private val activity: ImagePickerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = activity
        activity.getViewModel().albumState.collectLatest(AlbumStateCollector(activity))
    }
}
