/*
 * Signs the user out through the repository's Firebase sign-out, then revokes the app's Google
 * sign-in grant using a client built on the given activity.
 */
package app.account

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

suspend fun revokeGoogleAccess(viewModel: AccountViewModel, activity: Activity) {
    viewModel.userRepository.signOutFirebase()
    val build = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build()
    GoogleSignIn.getClient(activity, build).revokeAccess()
}
