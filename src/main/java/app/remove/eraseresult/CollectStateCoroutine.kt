/*
 * Passes every state emitted by the view-model holder to applyResult, suspending until the calling
 * coroutine is cancelled.
 */
package app.remove.eraseresult

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment

internal suspend fun VelvaVelResultFragment.collectState() {
    (viewModel.value as VelvaVelViewModelHolder).state.collectLatest { it.applyResult(this) }
}
