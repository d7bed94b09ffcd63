/*
 * Runs until cancelled, passing each view-model event to a SkyWizardLoadingCollector for the
 * activity.
 */
package ixvelio.app.remove.screen.skywizard

import kotlinx.coroutines.flow.collectLatest

class EventCollector(
    private val activity: SkyWizardActivity
) {
    suspend operator fun invoke() {
        activity.viewModel.events.collectLatest(SkyWizardLoadingCollector(activity))
    }
}
