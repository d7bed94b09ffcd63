/*
 * Sends each error state from the AI art view model to handleError; a newer error cancels handling
 * still in progress.
 */
package app.removebg.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun ObserveErrorStateAlt(fragment: RemoveBackgroundMainEditorFragment) {

    fragment.aiArtViewModel().errorState.collectLatest(fragment::handleError)
}
