/*
 * Builds a view model on demand as a function value. Category 0 creates the editor view model and
 * category 1 the result view model. Each uses the view model store of the fragment held by the
 * arguments wrapper, plus the passed fragment's default creation extras.
 */
package app.remove.eraseresult

import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelEditorFragment
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment

class LazyViewModelProvider(
    private val category: Int,
    private val fragment: Any?,
    private val arguments: Any?
) : () -> Any {
    override operator fun invoke(): Any {
        // If the fragment or wrapper has the wrong type, the casts fail with ClassCastException;
        // any category other than 0 or 1 throws IllegalArgumentException.
        when (category) {
            0 -> {
                val viewModelStore = (arguments as FragmentArgumentsProvider).fragment.viewModelStore
                fragment as VelvaVelEditorFragment
                return fj.m_2.A(
                    VelvaVelEditorViewModel::class,
                    viewModelStore,
                    fragment.defaultViewModelCreationExtras,
                    com.facebook.appevents.g_2.p(fragment)
                )
            }

            1 -> {
                val viewModelStore = (arguments as FragmentProvider).fragment.viewModelStore
                fragment as VelvaVelResultFragment
                return fj.m_2.A(
                    VelvaVelViewModelHolder::class,
                    viewModelStore,
                    fragment.defaultViewModelCreationExtras,
                    com.facebook.appevents.g_2.p(fragment)
                )
            }

            else -> throw IllegalArgumentException("LazyViewModelProvider category $category: its branch stands in LazyViewModelProviderMerged (no caller in the build)")
        }
    }
}
