/*
 * Mirrors the view model's hasPurchaseFlow onto the splash loading indicator, collecting for as
 * long as the flow keeps emitting.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class LoadingStateCollector(private val activity: SplashScreenActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // collectLatest cancels an unfinished emit when a newer value arrives, so the view always
        // ends in the latest state.
        activity.viewModel.hasPurchaseFlow.collectLatest { LoadingProgressCollector(activity).emit(it) }
    }
}
