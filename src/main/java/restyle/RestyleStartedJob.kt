/*
 * While the activity is at least STARTED, runs RestyleStateObserver; repeatOnLifecycle cancels it
 * below STARTED and starts it again on return.
 */
package restyle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.restyle.RestyleActivity

internal suspend fun RestyleStartedJob(activity: RestyleActivity) {
        activity.repeatOnLifecycle(
    Lifecycle.State.STARTED
) {
    RestyleStateObserver(activity, null).invoke(this, null)
}
    }
