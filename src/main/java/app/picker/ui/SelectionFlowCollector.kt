/*
 * Collects the delegate's processing states and passes each to SelectionObserver. collectLatest
 * cancels an observer still waiting on the loading flag once a newer state arrives.
 */
package app.picker.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity

class SelectionFlowCollector(
    private val activity: AssetPickerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel()
        viewModel.delegate.createLauncher().collectLatest(SelectionObserver(activity))
    }
}
