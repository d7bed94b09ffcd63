/*
 * Fetches the user state through SubscriptionCheckJob on the IO dispatcher, then, back on the
 * caller's context, replaces the view model's userState with it.
 */
package app.remove.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class StateUpdateJob(private val viewModel: EditorViewModel) :
  suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(scope: CoroutineScope) {
    val intValue = withContext(Dispatchers.IO , SubscriptionCheckJob(viewModel))
    val stateFlow = viewModel.userState
    stateFlow.update { intValue }
  }

}
