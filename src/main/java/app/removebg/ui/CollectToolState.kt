/*
 * Hands each tool state of the remove-background view model to a ToolStateCollector; a newer state
 * cancels handling still in progress.
 */
package app.removebg.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun CollectToolState(fragment: RemoveBackgroundMainEditorFragment) {

    fragment.removeBgViewModel().toolState.collectLatest(ToolStateCollector(fragment))
}
