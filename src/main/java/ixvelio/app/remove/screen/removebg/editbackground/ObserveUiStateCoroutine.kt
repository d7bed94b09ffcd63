/*
 * Passes each state emission to the fragment's updateUi; collectLatest cancels an unfinished
 * update when newer state arrives.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveUiStateCoroutine(private val fragment: EditBackgroundFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state.collectLatest(fragment::updateUi)
    }
}
