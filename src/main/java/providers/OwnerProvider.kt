package providers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Shrunk merge of view-model store owner producers, written from its callers; [kind] picks the owner.
 * Kind 12 (BaseTemplateFragment): the fragment itself, the owner Koin's fragment view models default to.
 */
class OwnerProvider(private val fragment: Fragment, private val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        12 -> fragment
        else -> throw IllegalArgumentException("OwnerProvider kind $kind: no caller in the build")
    }
}
