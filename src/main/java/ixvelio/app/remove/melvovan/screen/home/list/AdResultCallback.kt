package ixvelio.app.remove.melvovan.screen.home.list

import androidx.core.view.isVisible

/**
 * The template list's collector of its view model's loading flag, written from its caller
 * (ViewStateCollector): the list's progress indicator shows while the templates load, and once a
 * load ends the list shows the categories loaded so far (TemplateListFragment.showTemplates).
 * The second argument is the decompiled coroutine slot, unused.
 */
class AdResultCallback(private val fragment: TemplateListFragment, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        fragment.binding.loading.isVisible = loading
        if (!loading) fragment.showTemplates(fragment.viewModel.categoryFlow.value)
    }
}
