/*
 * Marks the login as succeeded in the view model's state, then asks the repository to sync
 * subscription state for the user and email. The state flips before the sync, so observers see
 * isLoggedIn while the sync is still running.
 */
package app.remove.dispatch

import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.UserInfo

class SendEmailJob (
    private val viewModel: LoginViewModel,
    private val userInfo: UserInfo,
    private val email: String,
){
    suspend fun run() {
        viewModel.uiState.update { it.copy(isLoading = false, isLoginFailed = false, isLoggedIn = true) }
        val subscriptionRepository = viewModel.repository
        subscriptionRepository.syncSubscriptionState(userInfo, email)
    }
}
