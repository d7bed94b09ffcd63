/*
 * Sends each view model event, in order, to a ViewStateSink bound to the fragment, finishing each
 * before the next.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import app.remove.callbacks.ViewStateSink
import kotlinx.coroutines.CoroutineScope

class ObserveEventsCoroutine(private val fragment: EditBackgroundFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.collect(ViewStateSink(fragment, 11))
    }
}
