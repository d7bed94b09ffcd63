package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Activity-result callbacks that capture nothing, picked by [kind]; written from the caller in the
 * build (RemoveObjectActivity, kind 14). That screen registers the launcher in its initializer but
 * keeps no reference to it and launches nothing through it, so the result has nobody to go to and is
 * dropped.
 */
class ActivityResultHandler(private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            14 -> Unit
            else -> throw IllegalArgumentException("ActivityResultHandler kind $kind: no caller in the build")
        }
    }
}
