/*
 * Exposes the view model's API fetch of sky wizard backgrounds as a suspend call.
 */
package ixvelio.app.remove.screen.skywizard

internal class AwaitPendingJob(private val viewModel: SkyWizardViewModel) {
    suspend operator fun invoke() = viewModel.apiService.fetchSkyWizardBackgrounds()
}
