/*
 * Drives splash navigation by passing each value of purchaseFlow, wrapped in IndexedFlowMapper
 * with 5, to a new SplashStateHandler.
 */
package app.launch

import app.async.IndexedFlowMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class NavigationStateCollector(private val activity: SplashScreenActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Each value must be a HomeStateBase because the cast throws otherwise, and a newer value
        // cancels the handling of the previous one.
        IndexedFlowMapper(activity.viewModel.purchaseFlow, 5).collectLatest {
            SplashStateHandler(activity).handle(it as HomeStateBase)
        }
    }
}
