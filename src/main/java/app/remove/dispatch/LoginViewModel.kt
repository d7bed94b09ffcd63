package app.remove.dispatch

import androidx.lifecycle.ViewModel
import app.image.SubscriptionRepository
import com.facebook.CallbackManager
import kotlinx.coroutines.flow.MutableStateFlow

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
}
