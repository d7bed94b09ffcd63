/*
 * On each lifecycle start, launches a coroutine in the application's scope that runs
 * SaveCounterUpdater against the application's homeAnalyticsHolder, logging any Throwable instead
 * of letting it escape.
 */
package app.startup

import androidx.lifecycle.LifecycleOwner as e0_2
import app.home.SaveCounterUpdater
import kotlinx.coroutines.launch
import ixvelio.app.remove.IxveLioApplication
import util.logThrowable

internal class AppForegroundObserver(
    private val application: IxveLioApplication
) : androidx.lifecycle.DefaultLifecycleObserver {

    override fun onStart(owner: e0_2) {
        application.applicationScope.launch {
            try {
                // The holder is read inside the try block, so a failure while obtaining it is
                // logged by the same handler.
                val homeAnalyticsHolder = application.homeAnalyticsHolder
                SaveCounterUpdater(homeAnalyticsHolder).update()
            } catch (exception: Throwable) {
                logThrowable(exception)
            }
        }
    }
}
