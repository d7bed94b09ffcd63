/*
 * Coroutine body that collects the view model's uiState for the activity into a ViewStateSink
 * built with the activity and the value 14.
 */
package restyle

import app.remove.callbacks.ViewStateSink
import ixvelio.app.remove.screen.restyle.RestyleActivity

internal class RestyleCollectJob(private val activity: RestyleActivity, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.getScreenViewModel().uiState.collect(ViewStateSink(activity, 14))
    }
}
