/*
 * Passes each action state of the remove-background view model to AiArtResult; a newer state
 * cancels handling that is still running.
 */
package app.removebg.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun CollectActionState(fragment: RemoveBackgroundMainEditorFragment) {

    fragment.removeBgViewModel().actionState.collectLatest(AiArtResult(fragment))
}
