/*
 * Forwards each count from the shared view model to the bottom bar; a newer count cancels an
 * update still in progress.
 */
package app.removebg.ui

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun CollectBottomBarState(fragment: RemoveBackgroundMainEditorFragment) {

    fragment.sharedViewModel.value.count.collectLatest { count ->
        UpdateBottomBarCount(count, fragment)
    }
}
