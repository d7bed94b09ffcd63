/*
 * Runs sign-in with a Firebase app named "sign_in_firebase": a user already signed in closes the
 * screen at once. Otherwise onCreate shows the Compose login content, starts an observer and tries
 * any email link in the launching intent. Google results return through onActivityResult, email
 * links through onNewIntent, and dynamic links are read in onStart.
 */
package ixvelio.app.remove.screen.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.callbacks.ActionCallback as DynamicLinkHandler
import app.background.TaskFailureListener
import app.remove.dispatch.LoginViewModel
import app.remove.dispatch.LoginCoroutine
import app.remove.dispatch.CredentialSignInJob
import app.remove.dispatch.LoginScreenContent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import integrity.IntegrityChecker
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import v8.AdContext
import app.async.loginObserveBlock

class LoginActivity : ComponentActivity() {
  companion object {
    @JvmStatic
    fun finishLogin(activity: LoginActivity) {
      IxveLioApplication.instance
      // Only this activity is open: go back through the splash screen
      if (IxveLioApplication.instance.appOpenAdManager.activityCount <= 1) {
        val intent = Intent(activity, SplashScreenActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
      } else {
        activity.finish()
      }
    }
  }

  /**
   * Koin-provided view model that owns uiState, callbackManager and email-link sign-in for this
   * screen.
   */
  val authViewModel: LoginViewModel by viewModel()

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Google sign-in request code
    if (requestCode == 1) {
      // Null when getResult throws ApiException and empty when the account carries no token, so
      // both cases fall into the failure branch.
      val idToken =
          try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            task.getResult(ApiException::class.java).idToken ?: ""
          } catch (e: ApiException) {
            null
          }
      if (idToken.isNullOrEmpty()) {
        val current = authViewModel.uiState
        // Compare-and-set loop: it retries until no other writer changed uiState between the read
        // and the write. The copy keeps every other field of the old state.
        while (true) {
          val old = current.value
          val newValue = old.copy(isLoading = false, isLoginFailed = true, isLoggedIn = false)
          val updated = current.compareAndSet(old, newValue)
          if (updated) {
            break
          }
        }
      } else {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // Runs in the view model's scope rather than lifecycleScope, so a configuration change
        // does not cancel the sign-in.
        authViewModel.viewModelScope.launch(block = CredentialSignInJob(authViewModel, this, credential, null))
      }
    }
    // Runs for every request code, not just 1, so results with other codes still reach the
    // callback manager.
    authViewModel.callbackManager.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val isValid = IntegrityChecker.isValid(this)
    // A failed check exits the process before super.onCreate, so none of the setup below runs.
    if (isValid) {
      super.onCreate(savedInstanceState)
      val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
      val isLogin = firebaseAuth.currentUser
      if (isLogin != null) {
        finish()
      } else {
        setContent {
          LoginScreenContent(this@LoginActivity, 1).invoke(currentComposer, 0)
        }
        // lifecycleScope cancels this observer when the activity is destroyed.
        lifecycleScope.launch { loginObserveBlock(LoginCoroutine(this@LoginActivity)) }
        val data = intent.data
        if (data != null) {
          authViewModel.signInWithEmailLink(data.toString())
        }
      }
    } else {
      System.exit(0)
      finish()
    }
  }

  override fun onStart() {
    super.onStart()
    // The listeners are registered with this activity, so they are removed when it stops, and each
    // onStart registers them again.
    val onDynamicLink = DynamicLinkHandler(this, 1)
    FirebaseDynamicLinks.getInstance()
        .getDynamicLink(intent)
        .addOnSuccessListener(this, OnSuccessListener { onDynamicLink(it) })
        .addOnFailureListener(this, TaskFailureListener(1))
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    if (intent != null) {
      val data = intent.data
      // Only intents that carry data are handled. A user who is already signed in just closes the
      // screen.
      if (data != null) {
        val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
        val isLogin = firebaseAuth.currentUser
        if (isLogin != null) {
          finish()
        } else {
          authViewModel.signInWithEmailLink(data.toString())
        }
      }
    }
  }
}
