package auth

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import app.remove.dispatch.CredentialSignInJob
import app.remove.dispatch.LoginScreenContent
import com.google.firebase.auth.GoogleAuthProvider
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.login.LoginActivity
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StartedApp
import java.time.Duration

/**
 * The sign-in screen as LoginActivity sets it (its onCreate runs the integrity check, which refuses
 * under Robolectric, so its content is shown in a plain host): it offers Google's sign-in, whose
 * account picker it starts for result 1; a Google credential that Firebase Auth (a stand-in that signs
 * nobody in) refuses leaves the user signed out and the screen says so.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aRefusedGoogleSignInLeavesTheUserSignedOut() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).get()
        compose.setContent { LoginScreenContent(login, 1).invoke(currentComposer, 0) }
        val google = compose.activity.getString(R.string.login_with_google)

        compose.onNodeWithText(google).performClick()
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(1, picker.requestCode)

        val viewModel = login.authViewModel
        viewModel.viewModelScope.launch(
            block = CredentialSignInJob(viewModel, compose.activity, GoogleAuthProvider.getCredential("id-token", null), null),
        )
        val until = System.currentTimeMillis() + 10_000
        while (!viewModel.uiState.value.isLoginFailed && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        compose.waitForIdle()

        assertTrue(viewModel.uiState.value.isLoginFailed)
        assertFalse(viewModel.uiState.value.isLoggedIn)
        compose.onNodeWithText(compose.activity.getString(R.string.login_failed)).assertIsDisplayed()
        compose.onNodeWithText(google).assertIsDisplayed()
    }
}
