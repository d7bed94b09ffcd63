/*
 * Re-runs UpdateSaveCounterCoroutine on each new exportedUri, cancelling an unfinished run through
 * collectLatest; repeated equal URIs are skipped.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun CollectBackgroundStateLambda(viewModel: EditBackgroundViewModel) {
    viewModel.state.map { it.exportedUri }.distinctUntilChanged().collectLatest {
        UpdateSaveCounterCoroutine(viewModel)
    }
}
