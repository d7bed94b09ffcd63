/*
 * Renders each UI model from the remove-background view model through updateUi, and a newer model
 * cancels an unfinished render.
 */
package app.removebg.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun CollectUiModel(fragment: RemoveBackgroundMainEditorFragment) {

    fragment.removeBgViewModel().uiModel.collectLatest(fragment::updateUi)
}
