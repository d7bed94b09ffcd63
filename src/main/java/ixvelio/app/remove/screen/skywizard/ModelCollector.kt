/*
 * Turns app state changes into view-model updates, skipping repeated equal states before each one
 * reaches SkyWizardStateCollector.
 */
package ixvelio.app.remove.screen.skywizard

import extensions.appStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class ModelCollector(
    private val viewModel: SkyWizardViewModel
) {
    suspend fun invoke() {
        appStateFlow().distinctUntilChanged().collectLatest(SkyWizardStateCollector(viewModel))
    }
}
