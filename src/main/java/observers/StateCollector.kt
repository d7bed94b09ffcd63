package observers

import app.remove.viewmodel.BaseActivity
import app.ui.callback.BaseFragment

/**
 * Shrunk merge of state observers, written from its callers; [kind] picks the branch.
 * Kind 7 (BaseTemplateFragment, its home view model's loading flag): shows the hosting activity's
 * loading dialog while the templates load and dismisses it after.
 */
class StateCollector(private val fragment: BaseFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            7 -> if (value as Boolean) {
                fragment.showTitle("", false)
            } else {
                (fragment.activity as? BaseActivity)?.dismissLoadingDialog()
            }
            else -> throw IllegalArgumentException("StateCollector kind $kind: no caller in the build")
        }
    }
}
