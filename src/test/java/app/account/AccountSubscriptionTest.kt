/*
 * Checks the "Manage subscription" action of AccountInfoScreen bound to a view model that Koin
 * gives the Compose host activity. subscribersAccount prepares each test: it assigns f on the
 * sign_in_firebase app and sets IS_PRICING_PLAN_V2. It then waits with settle until the view model
 * holds an expiry date and the plan flag, and forces hasSubscription to true. One test stores
 * UPDATE_PAYMENT_URL first and expects a VIEW intent for it. The other stores only
 * WEB_SUBSCRIPTION_ID with StubBackend running and expects loading to end with no URL and no
 * started activity.
 */
package app.account

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.async.AppUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.zzx
import ixvelio.app.remove.screen.account.AccountInfoActivity
import ixvelio.app.remove.screen.account.AccountInfoScreen
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.AdContext
import testsupport.StartedApp
import testsupport.StubBackend
import java.time.Duration

/**
 * A subscriber's account screen (AccountInfoActivity's content, in a plain host behind its check):
 * "Manage subscription" opens the payment page the app holds; without one it asks the backend for the
 * web subscription's page (api/subscription/v1/{id}), and when the backend has none nothing opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AccountSubscriptionTest {
    @After
    fun resetTheStartedApp() {
        FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).f = null
        StartedApp.reset()
    }

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The preference writes, the caller's and this one, all come before getViewModel, so the state
     * that settle waits for can reflect them.
     */
    private fun subscribersAccount(): AccountViewModel {
        val signIn = FirebaseApp.getInstance("sign_in_firebase")
        FirebaseAuth.getInstance(signIn).f = zzx(signIn, "ann@example.com", "Ann", emptyList())
        AppUtils.putBooleanPref(AdContext.appContext(), "IS_PRICING_PLAN_V2", true)
        val account = Robolectric.buildActivity(AccountInfoActivity::class.java).get()
        // The view model belongs to the Compose rule's activity, which is also the activity whose
        // started intents the tests inspect; the AccountInfoActivity above only receives finish.
        val viewModel = compose.activity.getViewModel<AccountViewModel>()
        compose.setContent {
            AccountInfoScreen(launchExportDataActivity = {}, onNavigateUp = { account.finish() }, viewModel = viewModel)
        }
        // a subscriber's account (the state the screen shows; the stand-in store sells nothing),
        // once the account's stored state is read (a web plan, as the sync records it)
        settle { viewModel.uiState.value.expiredDate != null && viewModel.uiState.value.isPricingPlanV2 }
        // Applied only after settle returns, so the flag is written on top of the loaded state
        // rather than before it.
        viewModel.uiState.update { it.copy(hasSubscription = true) }
        compose.waitForIdle()
        return viewModel
    }

    /**
     * Polls done between 10 ms main-looper advances and 10 ms real sleeps, for at most 20 seconds.
     * It returns silently on timeout and leaves the following assertions to report the failure.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun theHeldPaymentPageOpens() {
        AppUtils.putStringPref(AdContext.appContext(), "UPDATE_PAYMENT_URL", "https://pay.example/update")
        val viewModel = subscribersAccount()

        compose.onNodeWithText("Manage subscription").performClick()
        compose.waitForIdle()
        // The intent may arrive after an asynchronous hop, so settle only peeks without consuming
        // it; nextStartedActivity below then removes it.
        settle { shadowOf(compose.activity).peekNextStartedActivity() != null }

        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://pay.example/update", opened?.dataString)
        // Once the page is opened, the state must no longer hold the URL.
        assertNull(viewModel.uiState.value.updatePaymentUrl)
    }

    @Test
    fun aSubscriptionTheBackendDoesNotKnowOpensNothing() = StubBackend.start(8765).use {
        AppUtils.putStringPref(AdContext.appContext(), "WEB_SUBSCRIPTION_ID", "sub-1")
        val viewModel = subscribersAccount()

        compose.onNodeWithText("Manage subscription").performClick()
        // Waiting for isLoading to turn false covers the whole request to the stub backend, whose
        // answer for sub-1 gives no page.
        settle { !viewModel.uiState.value.isLoading }
        compose.waitForIdle()

        assertFalse(viewModel.uiState.value.isLoading)
        assertNull(viewModel.uiState.value.updatePaymentUrl)
        // A null here means the click started nothing at all.
        assertNull(shadowOf(compose.activity).nextStartedActivity)
    }
}
