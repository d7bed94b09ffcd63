package auth

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.remove.dispatch.LoginViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import ixvelio.app.remove.R

/**
 * The sign-in screen of LoginActivity (LoginScreenContent), written from its caller as a plain
 * composable: a back button ([onBack]), the Google sign-in (its result comes back to
 * LoginActivity.onActivityResult under request code 1), and the state of [viewModel]: loading or
 * failed.
 */
object LoginHelpers {
    /**
     * The entry of the Java caller, which passes the composer itself: runs [loginContent] (a
     * composable lambda, whose compiled form takes the composer and the changed flags last) with it.
     */
    @JvmStatic
    fun LoginContent(onBack: () -> Unit, viewModel: LoginViewModel, composer: Composer, changed: Int) {
        (loginContent as ComposableLambda).invoke(onBack, viewModel, composer, changed)
    }

    private val loginContent: @Composable (() -> Unit, LoginViewModel) -> Unit =
        { onBack, viewModel -> LoginScreen(onBack, viewModel) }

    @Composable
    private fun LoginScreen(onBack: () -> Unit, viewModel: LoginViewModel) {
        val uiState by viewModel.uiState.collectAsState()
        val context = LocalContext.current
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            TextButton(onClick = onBack, modifier = Modifier.align(Alignment.Start)) {
                Text(stringResource(R.string.common_close))
            }
            Text(stringResource(R.string.login_title), style = MaterialTheme.typography.headlineSmall)
            if (uiState.isLoading) {
                CircularProgressIndicator()
            } else {
                Button(
                    onClick = {
                        // Same sign-in options as the other Google sign-ins of the app (LoginAction).
                        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                            .requestEmail()
                            .build()
                        val activity = context as Activity
                        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).signInIntent, 1)
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.login_with_google))
                }
            }
            if (uiState.isLoginFailed) {
                Text(stringResource(R.string.login_failed), color = MaterialTheme.colorScheme.error)
            }
        }
    }
}
