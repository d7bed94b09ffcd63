/*
 * Sends one item's background-removal request, then retries state.j with the current removedImage
 * value and the returned image until it returns true. It hides the loading indicator afterwards,
 * waiting 1.5 seconds first when IS_HOME_TUTORIAL_SHOWN is true (false by default).
 */
package app.melvovan.home

import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import utils.ContextUtils

class RemoveBackgroundLoader(
    private val viewModel: AdResultCallback,
    private val item: MelvoVanRemoveBackgroundItem,
) {
    suspend fun load() {
        viewModel.showLoading(false)
        val newImage = viewModel.removeBackgroundRepository.removeBackground(
            item.imageId, item.imageUrl, item.sourceUri, item.mode
        )
        val state = viewModel.removedImage
        while (true) {
            val value = state.getValue()
            if (state.j(value, newImage)) {
                break
            }
        }

        val isTutorialShown = ContextUtils.getBoolean(v8.f_2.R(), "IS_HOME_TUTORIAL_SHOWN", false)
        if (isTutorialShown) {
            delay(1500L)
        }
        viewModel.hideLoading()
    }
}
