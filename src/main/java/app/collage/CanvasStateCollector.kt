/*
 * Sends each templatesState value to the layout menu through MineBexUiFlowCollector kind 0.
 */
package app.collage

import ixvelio.app.remove.screen.minebex.MineBexActivity

suspend fun collectCanvasState(activity: MineBexActivity) {
    activity.viewModel.templatesState.collect(MineBexUiFlowCollector(activity, 0))
}
