/*
 * Collects the fragment view model's uiState with collectLatest through an AdResultCallback.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import kotlinx.coroutines.flow.collectLatest

class ViewStateCollector(private val fragment: TemplateListFragment) {
    suspend fun collect() {
        fragment.viewModel.uiState.collectLatest(
            AdResultCallback(this.fragment, null)
        )
    }
}
