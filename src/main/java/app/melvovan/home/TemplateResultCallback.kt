package app.melvovan.home

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Shrunk merge of the template fragments' activity-result callbacks, written from its callers; [kind]
 * picks the launcher. Kinds 0 and 1 (BaseTemplateFragment's launchers, the editor's among them): an OK
 * result's data goes to [BaseTemplateFragment.parserIntent].
 */
class TemplateResultCallback(private val fragment: BaseTemplateFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0, 1 -> if (result.resultCode == Activity.RESULT_OK) fragment.parserIntent(result.data)
            else -> throw IllegalArgumentException("TemplateResultCallback kind $kind: no caller in the build")
        }
    }
}
