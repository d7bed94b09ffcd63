package callbacks

import androidx.activity.result.ActivityResult
import activityresult.ResultCallback
import app.home.HomeActions

/**
 * Activity results the home screen's actions register for; [kind] picks the handling. Kind 1: a
 * screen that finished with RESULT_OK may name a tool to open ("open_service"), which the home
 * screen opens as it does for an incoming intent. Written from its caller (HomeActions).
 */
class ActivityResultHandler(
    private val actions: HomeActions,
    private val kind: Int,
) : ResultCallback<ActivityResult> {
    override fun onResult(o: Any?) {
        when (kind) {
            1 -> {
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    actions.activity.handleOpenService(result.data)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
