/*
 * Forwards each view model error to the fragment's handleError; collectLatest cancels a
 * still-running handler when a newer error arrives.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveErrorsCoroutine(private val fragment: EditBackgroundFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.errors.collectLatest(fragment::handleError)
    }
}
