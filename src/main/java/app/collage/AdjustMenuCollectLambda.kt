/*
 * Passes each adjust-slider list from the view model's adjusts flow to the main menu's adjust
 * menu.
 */
package app.collage

import ixvelio.app.remove.screen.minebex.MineBexActivity

internal class AdjustMenuCollectLambda(
    private val activity: MineBexActivity
) {

    suspend operator fun invoke() {
        activity.viewModel.adjusts.collect(activity.binding.mainMenu.adjustMenu::setAdjusts)
    }
}
