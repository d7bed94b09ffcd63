/*
 * Sends each error state from the remove-background view model to the fragment's handleError; a
 * newer error cancels unfinished handling.
 */
package app.removebg.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun ObserveErrorState(fragment: RemoveBackgroundMainEditorFragment) {

    fragment.removeBgViewModel().errorState.collectLatest(fragment::handleError)
}
