package actions

import app.async.AppUtils
import prefs.AdContext

/**
 * Tooltip dismiss callbacks the shrinker merged under this name, picked by [kind]; written from the
 * caller in the build's closure (RemoveObjectActivity, kind 16): once the removal tooltip is
 * dismissed it is not shown again (the same flag the screen sets when it skips the tooltip).
 */
class TooltipDismissAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 16) {
            AppUtils.putBooleanPref(AdContext.appContext(), "SHOWN_REMOVAL_TUTORIAL", true)
        }
    }
}
