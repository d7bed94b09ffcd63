package initializers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import snapbghome.MelvoVanHomeViewModel

/**
 * Shrunk merge of lazy view-model lookups in the Koin graph, written from its callers; [kind] picks
 * the view model, kept in the store of the owner [ownerProducer] gives. Kind 4 (BaseTemplateFragment,
 * the templates' home view model): MelvoVanHomeViewModel.
 */
class ViewModelInitializer(
    private val kind: Int,
    private val fragment: Fragment,
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val modelClass = when (kind) {
            4 -> MelvoVanHomeViewModel::class
            else -> throw IllegalArgumentException("ViewModelInitializer kind $kind: no caller in the build")
        }
        val owner = ownerProducer()
        return resolveViewModel(modelClass, owner.viewModelStore, null, fragment.defaultViewModelCreationExtras, null, fragment.getKoinScope(), null)
    }
}
