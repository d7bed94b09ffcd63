/*
 * Builds and holds the account screen's state as a MutableStateFlow of UiState. Construction reads
 * the current user of the Firebase app named "sign_in_firebase" to fill username and email at
 * once, then launches four independent coroutines in viewModelScope that load further data for
 * this view model. The payment update URL loads only when getUpdatePaymentUrl is called.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.SubscriptionRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.zzx
import com.google.firebase.FirebaseApp as FirebaseApps
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountViewModel(val userRepository: SubscriptionRepository) : ViewModel() {
    val uiState = MutableStateFlow(UiState())

    init {
        val instance = FirebaseAuth.getInstance(FirebaseApps.getInstance("sign_in_firebase"))
        val firebaseUser = instance.getCurrentUser()
        val email = if (firebaseUser != null) {
            (firebaseUser as zzx).email
        } else {
            null
        }
        var finalEmail = email
        // An email of length zero counts as missing, so the provider fallback below runs.
        if (email != null) {
            val length = email.length
            if (length <= 0) {
                finalEmail = null
            }
        }
        // Fall back to the email of the second linked provider
        if (finalEmail == null) {
            val providers = if (firebaseUser != null) firebaseUser.providerData else null
            val provider = if (firebaseUser != null && providers != null) {
                // getOrNull(1) reads the second entry; with zero or one entry it yields null and
                // the email stays null.
                providers.getOrNull(1)
            } else {
                null
            }
            if (provider != null) {
                finalEmail = provider.email
            }
        }
        val username = if (firebaseUser != null) firebaseUser.getDisplayName() else null
        uiState.update { it.copy(username = username, email = finalEmail) }

        // These launches do not wait on each other, so their updates to uiState may land in any
        // order.
        viewModelScope.launch {
            loadUserInfo(this@AccountViewModel)
        }
        viewModelScope.launch {
            loadUserData(this@AccountViewModel)
        }
        viewModelScope.launch {
            loadSettings(this@AccountViewModel)
        }
        viewModelScope.launch {
            loadPlans(this@AccountViewModel)
        }
    }
    /** The web subscription's payment page (PaymentUrlLoader): cached, else asked of the backend (api/subscription/v1/{id}). */
    fun getUpdatePaymentUrl() {
        viewModelScope.launch { loadPaymentUrl(this@AccountViewModel) }
    }
}
