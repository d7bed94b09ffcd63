/*
 * Collects the view model's albumState with collectLatest, so a new AlbumData arriving while the
 * previous one is still being applied cancels that earlier handling.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class SimpleImagePickerFlowCoroutine(
    private val activity: SimpleImagePickerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.albumState.collectLatest(
            SimpleImagePickerAlbumCoroutine(activity)
        )
    }
}
