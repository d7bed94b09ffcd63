/*
 * Runs the login flow collection only while the activity is at least STARTED, restarting it on
 * each start and cancelling it when stopped.
 */
package app.setting.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import ixvelio.app.remove.screen.setting.SettingActivity

class CollectOnStartedCoroutine(
    private val activity: SettingActivity
) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectLoginFlowCoroutine(activity).invoke()
        }
    }
}
