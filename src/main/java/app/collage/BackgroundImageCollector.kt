/*
 * Passes each lutFilters value, such as the gradients stored by loadBackgroundGradients, to the
 * background menu's setBgImages.
 */
package app.collage

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.minebex.MineBexActivity

suspend fun collectBackgroundImages(activity: MineBexActivity) {
    activity.viewModel.lutFilters.asStateFlow().collectLatest(activity.binding.mainMenu.backgroundMenu::setBgImages)
}
