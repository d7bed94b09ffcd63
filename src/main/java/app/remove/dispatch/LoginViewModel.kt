package app.remove.dispatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.SubscriptionRepository
import com.facebook.CallbackManager
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import ixvelio.app.remove.network.model.UserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * View model of the sign-in screen (LoginActivity): the sign-in state the screen shows and the
 * repository the sign-in jobs go through. Written from its callers (the Koin definitions,
 * LoginActivity, LoginCoroutine, ActionCallback), with the members they agree on.
 */
class LoginViewModel(val repository: SubscriptionRepository) : ViewModel() {

    /** The sign-in state: loading, failed, signed in, the e-mail link sent. */
    val uiState = MutableStateFlow(UiState())

    /** [uiState] under the name the state collectors and the e-mail link callback use. */
    val state: MutableStateFlow<UiState> get() = uiState

    /** Receives the results of the sign-in activities the screen starts. */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /** The provider the Apple sign-in (SignInWithFirebaseJob) goes through, made when first used. */
    val providerBuilder: Lazy<OAuthProvider.Builder> = lazy { OAuthProvider.Builder("apple.com") }

    /** A provider sign-in went through: the account is signed in and synced ([SendEmailJob]). */
    fun launchUserSync(userInfo: UserInfo, idToken: String) {
        viewModelScope.launch { SendEmailJob(this@LoginViewModel, userInfo, idToken).run() }
    }

    /** A sign-in failed: the half-made Firebase sign-in is dropped and the screen shows the failure. */
    fun signOutFirebase() {
        viewModelScope.launch {
            repository.signOutFirebase()
            uiState.update { it.copy(isLoading = false, isLoginFailed = true, isLoggedIn = false) }
        }
    }

    /**
     * Signs in with the e-mail link the sign-in screen was opened with (ActionCallback kind 1), for
     * the address the link was sent to ([UiState.sentEmail]; without one there is nothing to sign
     * in), then syncs the account like the other sign-ins.
     */
    fun signInWithEmailLink(link: String) {
        val email = uiState.value.sentEmail ?: return
        val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        // d0: whether the link is an e-mail sign-in link (FirebaseAuth#isSignInWithEmailLink).
        if (!EmailAuthCredential.d0(link)) {
            return
        }
        uiState.update { it.copy(isLoading = true, isLoginFailed = false, isLoggedIn = false) }
        viewModelScope.launch {
            val signedIn = try {
                auth.signInWithCredential(EmailAuthCredential(email, null, link, null, false)).await()
                repository.awaitWithTimeout() != null
            } catch (e: Exception) {
                false
            }
            uiState.update { it.copy(isLoading = false, isLoginFailed = !signedIn, isLoggedIn = signedIn) }
        }
    }
}
