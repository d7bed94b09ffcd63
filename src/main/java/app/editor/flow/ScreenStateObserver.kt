/*
 * Collects actionStateFlow into a type-0 ScreenStateCollector for as long as the calling coroutine
 * runs.
 */
package app.editor.flow

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

internal suspend fun RemoveObjectActivity.observeScreenState() {
    viewModel.actionStateFlow.collect(ScreenStateCollector(activity = this, type = 0))
}
