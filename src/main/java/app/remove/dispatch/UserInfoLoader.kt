/*
 * Runs the login sequence for a LoginViewModel: it marks the state as loading, logs in, fetches
 * the ID from getKeycloakId, then loads user info for that ID. Any failed step or thrown exception
 * ends in resetLoginProgress, and only a full run reaches onLoginSuccess.
 */
package app.remove.dispatch

import kotlinx.coroutines.flow.update

class UserInfoLoader(
    private val owner: LoginViewModel,
    private val email: String,
    private val password: String
) {
    suspend fun load() {
        try {
            // Show loading and clear the previous outcome
            owner._uiState.update { it.copy(isLoading = true, isSuccess = false, isError = false) }

            // Call login API
            val loginResult = LoginViewModel.login(email, password)
            if (!loginResult) {
                owner.resetLoginProgress()
                return
            }

            // Fetch the user ID
            val kcId = owner.authRepository.getKeycloakId()
            // Null and empty IDs both count as failure and stop the sequence before user info is
            // requested.
            if (kcId.isNullOrEmpty()) {
                owner.resetLoginProgress()
                return
            }

            // Load user info
            val userInfo = owner.authRepository.loadUserInfo(kcId) ?: run {
                owner.resetLoginProgress()
                return
            }

            owner.onLoginSuccess(userInfo, kcId)

        } catch (_: Exception) {
            owner.resetLoginProgress()
        }
    }
}
