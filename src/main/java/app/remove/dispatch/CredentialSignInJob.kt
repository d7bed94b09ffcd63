package app.remove.dispatch

import android.app.Activity
import com.google.firebase.auth.AuthCredential
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Signs in with the Google [credential] LoginActivity got back, then syncs the account's
 * subscription (SubscriptionRepository.reauthenticateAndSync); the sign-in state shows the outcome.
 */
class CredentialSignInJob(
    private val viewModel: LoginViewModel,
    private val activity: Activity,
    private val credential: AuthCredential,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = true, isLoginFailed = false, isLoggedIn = false) }
        val synced = viewModel.repository.reauthenticateAndSync(activity, credential)
        viewModel.uiState.update { it.copy(isLoading = false, isLoginFailed = synced == null, isLoggedIn = synced != null) }
    }
}
