package listeners

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import app.melvovan.home.BaseTemplateFragment
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Shrunk merge of fragment-result listeners, written from its callers; [kind] picks the branch.
 * Kind 4 (BaseTemplateFragment, the custom-size dialog's result): opens the editor with [template]
 * at the size the user entered (the result's "data" AspectRatio).
 */
class FragmentResultHandler(
    private val kind: Int,
    private val fragment: BaseTemplateFragment,
    private val template: Template,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            4 -> {
                val size = BundleCompat.getParcelable(result, "data", AspectRatio::class.java) ?: return
                fragment.openEditor(template.copy(aspectRatio = size), false, false)
            }
            else -> throw IllegalArgumentException("FragmentResultHandler kind $kind: no caller in the build")
        }
    }
}
