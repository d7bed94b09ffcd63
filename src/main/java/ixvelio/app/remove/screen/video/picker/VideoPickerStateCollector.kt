/*
 * Passes every UI state from the view model to the activity's handleState. collectLatest cancels a
 * handleState call that is still running when a newer state arrives.
 */
package ixvelio.app.remove.screen.video.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class VideoPickerStateCollector(
    private val activity: VideoPickerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.videoPickerViewModel.uiState.collectLatest {
            activity.handleState(it)
        }
}
