/*
 * Collects the delegate's launcher flow into ImagePickerEventCollector; collectLatest cancels
 * handling of a state once a newer one arrives.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ImagePickerStateCollector(
    private val activity: ImagePickerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val item1 = activity
        item1.viewModel.delegate.createLauncher().collectLatest(ImagePickerEventCollector(item1))
    }
}
