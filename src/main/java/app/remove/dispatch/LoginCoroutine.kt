/*
 * Feeds each auth state to a LoginStateCollector until cancelled; collectLatest cancels a handler
 * still running when a newer state arrives.
 */
package app.remove.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.login.LoginActivity

class LoginCoroutine(private val activity: LoginActivity) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun run(coroutineScope: CoroutineScope) {
        activity.authViewModel.state.collectLatest(LoginStateCollector(activity, null) as suspend (UiState) -> Unit)
    }
}
