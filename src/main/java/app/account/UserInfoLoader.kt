/*
 * Fetches account info with the repository's ID token, sending an empty string when there is none.
 * When info arrives and the "sign_in_firebase" app has a current user, subscription state is
 * synced first. Credits and tier then go into uiState.
 */
package app.account

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.FirebaseApp as FirebaseApps
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.UserInfo

suspend fun loadUserInfo(viewModel: AccountViewModel) {
    val userRepository = viewModel.userRepository
    val googleIdToken = userRepository.getIdToken() ?: ""
    val userInfo: UserInfo? = userRepository.fetchUserInfo(jwt = googleIdToken)

    // Sync subscription state if a Firebase user is signed in
    if (userInfo != null) {
        val auth: FirebaseAuth = FirebaseAuth.getInstance(FirebaseApps.getInstance("sign_in_firebase"))

        if (auth.currentUser != null) {
            userRepository.syncSubscriptionState(userInfo, googleIdToken)
        }
    }

    // A null result sets both credit counts to zero and clears the tier.
    viewModel.uiState.update { state ->
        state.copy(
            usedCredit = userInfo?.subscriberV2?.usedCredit ?: 0,
            availableCredit = userInfo?.subscriberV2?.availableCredit ?: 0,
            appSumoTier = userInfo?.subscriberV2?.tier
        )
    }
}
