package app.launch

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class LoadingStateCollector(private val activity: SplashScreenActivity) {
    suspend fun run() {
        activity.viewModel.value.hasPurchaseFlow.collectLatest { LoadingProgressCollector(activity).emit(it) }
    }
}
