/*
 * Sends each filteredTemplates list to the collage canvas through MineBexUiFlowCollector kind 1.
 */
package app.collage

import ixvelio.app.remove.screen.minebex.MineBexActivity

suspend fun collectCollageData(activity: MineBexActivity) {
    activity.viewModel.filteredTemplates.collect(MineBexUiFlowCollector(activity, 1))
}
