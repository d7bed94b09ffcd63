package qualedor

import enhance.EnhanceImageViewModel
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * Lazy view-model lookup of a screen, picked by [kind]; kind 12 (EnhanceImageActivity): the
 * activity's EnhanceImageViewModel, created by Koin in the activity's view-model store.
 */
class ViewModelInitializer(private val target: EnhanceImageActivity, private val kind: Int) : () -> EnhanceImageViewModel {
    override fun invoke(): EnhanceImageViewModel = when (kind) {
        12 -> fj.m_2.A(
            EnhanceImageViewModel::class,
            target.viewModelStore,
            target.defaultViewModelCreationExtras,
            com.facebook.appevents.g_2.p(target)
        )
        else -> throw IllegalArgumentException("ViewModelInitializer kind $kind: no caller in the build")
    }
}
