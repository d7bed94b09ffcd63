/*
 * Sends each picker launcher state from the navigation handler to the activity's pickup router.
 * Because it uses collectLatest, handling of a state is cancelled when a newer state arrives.
 */
package app.collage

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.minebex.MineBexActivity

internal class PickerResultLambda(
    private val activity: MineBexActivity
) {

    suspend operator fun invoke() {
        activity.viewModel.navActionHandler.createLauncher()
            .collectLatest(activity.pickupRouter::handlePickupState)
    }
}
