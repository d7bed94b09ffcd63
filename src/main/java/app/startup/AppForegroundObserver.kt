package app.startup

import androidx.lifecycle.LifecycleOwner as e0_2
import kotlinx.coroutines.launch
import ixvelio.app.remove.IxveLioApplication
import utils.logThrowable

internal class AppForegroundObserver(
    private val application: IxveLioApplication
) : androidx.lifecycle.f_2 {

    override fun h(owner: e0_2) {
        application.applicationScope.launch {
            try {
                val homeAnalyticsHolder = application.homeAnalyticsHolder
                homeAnalyticsHolder.updateSaveCounter()
            } catch (exception: Throwable) {
                logThrowable(exception)
            }
        }
    }
}
