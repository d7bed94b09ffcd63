/*
 * Runs an OAuth provider sign-in against the Firebase app named sign_in_firebase. It then
 * exchanges the result for the app's user info and passes that to the view model's user sync. A
 * pending sign-in is reused when one exists. A null A() result, null user info or a thrown
 * exception each end in signOutFirebase.
 */
package app.remove.dispatch

import android.app.Activity
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await

class SignInWithFirebaseJob(
    private val activity: Activity,
    private val viewModel: LoginViewModel,
) {
    suspend fun run() {
        try {
            // A provider sign-in that is already in flight is awaited and processed instead of starting a new one
            val pendingResult = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
                .pendingAuthResult?.await()
            val auth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
            val providerBuilder: OAuthProvider.Builder = viewModel.providerBuilder.value
            // The provider flow is launched from the activity only when nothing was pending.
            val authResult = pendingResult ?: auth.startActivityForSignInWithProvider(activity, providerBuilder.build()).await()
            val firebaseIdToken = authResult.A()
            if(firebaseIdToken != null){
                viewModel.uiState.update {
                    it.copy(isLoading = true,  isLoginFailed = false, isLoggedIn = false)
                }
                val subscriptionRepository = viewModel.repository
                // A null token becomes an empty string, so fetchUserInfo is still called. A null
                // user info from it leads to the sign-out below.
                val idToken = subscriptionRepository.getIdToken() ?: ""
                val userInfo = subscriptionRepository.fetchUserInfo(idToken)
                if (userInfo == null) {
                    viewModel.signOutFirebase()
                    return
                }
                viewModel.launchUserSync(userInfo, idToken)
            } else {
                viewModel.signOutFirebase()
            }
        } catch (e: Exception) {
            viewModel.signOutFirebase()
        }
    }

}
