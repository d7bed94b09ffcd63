package app.remove.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the current user state value from the subscription repository.
 */
class SubscriptionCheckJob(private val viewModel: EditorViewModel) :
  suspend (CoroutineScope) -> Int {

  override suspend operator fun invoke(scope: CoroutineScope): Int {
    return viewModel.getSettings().fetchUserState()
  }
}
