package app.launch

import app.async.IndexedFlowMapper
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class NavigationStateCollector(private val activity: SplashScreenActivity) {
    suspend fun run() {
        IndexedFlowMapper(activity.viewModel.value.purchaseFlow, 5).collectLatest {
            SplashStateHandler(activity).handle(it)
        }
    }
}
