/*
 * Collects the preferences flow into a ViewStateSink built with the activity and code 15,
 * suspending until collection ends.
 */
package app.setting.ui

import app.async.AppUtils
import app.remove.callbacks.ViewStateSink
import ixvelio.app.remove.screen.setting.SettingActivity

class CollectLoginFlowCoroutine(
    private val activity: SettingActivity
) {
    suspend operator fun invoke() {
        AppUtils.createPreferencesFlow().collect(ViewStateSink(activity, 15))
    }
}
