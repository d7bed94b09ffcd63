/*
 * Passes each filter-tab list from the view model's filterTabs flow to the main menu's filter
 * menu.
 */
package app.collage

import ixvelio.app.remove.screen.minebex.MineBexActivity

internal class FilterMenuCollectLambda(
    private val activity: MineBexActivity
) {

    suspend operator fun invoke() {
        activity.viewModel.filterTabs.collect(activity.binding.mainMenu.filterMenu::setFilterTabs)
    }
}
