package app.launch

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.async.AppUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.zzx
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StartedApp
import testsupport.StubBackend
import java.security.MessageDigest
import java.time.Duration

/**
 * The signed-in path at the start: with a user that the test signs in on the sign-in Firebase app
 * (the Firebase Auth stand-in gives it an unsigned ID token), the splash's flow (behind its integrity
 * check) asks the backend for the user's info (api/users/v1/userInfo) and keeps the signed-in state
 * that the token interceptor and the account read: the user's token and id. Signing out clears it.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInSplashTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val auth get() = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))

    @After
    fun resetTheStartedApp() {
        auth.f = null
        StartedApp.reset()
    }

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun theSplashSyncsTheSignedInUserAndSignOutClearsIt() = StubBackend.start(8765).use {
        val signIn = FirebaseApp.getInstance("sign_in_firebase")
        auth.f = zzx(signIn, "ann@example.com", "Ann", emptyList())
        val idToken = runBlocking { auth.currentUser!!.getIdToken(true).await().token!! }
        AppUtils.putBooleanPref(app, "IS_ONBOARDING_SHOWN", true)

        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).get()
        val viewModel = GlobalContext.get().get<SplashViewModel>()
        val flow = viewModel.viewModelScope.launch(block = SplashFlow(viewModel, activity))
        // the sync's last write is the web subscription's id (none here)
        settle { flow.isCompleted && AppUtils.getStringPref(app, "WEB_SUBSCRIPTION_ID") != null }

        assertTrue(viewModel.purchaseFlow.value is HomeState)
        assertEquals(idToken, AppUtils.getStringPref(app, "FIREBASE_JWT_TOKEN"))
        // the backend names the user by its token: the id is the one the server computed from it
        val expectedId = MessageDigest.getInstance("SHA-256").digest(idToken.toByteArray())
            .joinToString("") { "%02x".format(it) }.take(24)
        assertEquals(expectedId, AppUtils.getStringPref(app, "USER_ID"))
        assertEquals("", AppUtils.getStringPref(app, "WEB_SUBSCRIPTION_ID"))

        auth.b()
        settle { AppUtils.getStringPref(app, "FIREBASE_JWT_TOKEN").isNullOrEmpty() }
        assertEquals("", AppUtils.getStringPref(app, "FIREBASE_JWT_TOKEN"))
    }
}
