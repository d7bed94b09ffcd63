/*
 * Drives AccountInfoScreen in a Compose test host. A real AccountInfoActivity, built but never
 * created, receives the screen's callbacks: export starts ExportDataActivity from it, and
 * navigate-up finishes it. The test first assigns f on the FirebaseAuth of the app named
 * sign_in_firebase. It then checks the shown name, e-mail and plan, clicks export and reads the
 * started intent from the activity's shadow, and clicks sign-out and polls until the activity is
 * finishing. The @After step puts f back to null and resets StartedApp.
 */
package app.account

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.zzx
import ixvelio.app.remove.screen.account.AccountInfoActivity
import ixvelio.app.remove.screen.account.AccountInfoScreen
import ixvelio.app.remove.screen.account.ExportDataActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.StartedApp
import java.time.Duration

/**
 * The account screen as AccountInfoActivity sets it (its onCreate runs the integrity check, which
 * refuses under Robolectric, so its content is shown in a plain host), for a user that the test signs
 * in on the sign-in Firebase app: the user's name, e-mail and plan, the data export, and sign-out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AccountScreenTest {
    @After
    fun resetTheStartedApp() {
        // Clears what the test assigned on the same named app's FirebaseAuth, before
        // StartedApp.reset runs.
        FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).f = null
        StartedApp.reset()
    }

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theSignedInUserSeesTheAccountExportsItAndSignsOut() {
        val signIn = FirebaseApp.getInstance("sign_in_firebase")
        val auth = FirebaseAuth.getInstance(signIn)
        auth.f = zzx(signIn, "ann@example.com", "Ann", emptyList())
        // get() without create() leaves onCreate unrun, so the activity serves only as a Context
        // and as the target of startActivity and finish.
        val account = Robolectric.buildActivity(AccountInfoActivity::class.java).get()
        compose.setContent {
            AccountInfoScreen(
                launchExportDataActivity = { account.startActivity(Intent(account, ExportDataActivity::class.java)) },
                onNavigateUp = { account.finish() },
            )
        }
        compose.waitForIdle()

        compose.onNodeWithText("Ann").assertIsDisplayed()
        compose.onNodeWithText("ann@example.com").assertIsDisplayed()
        compose.onNodeWithText("Free plan").assertIsDisplayed()

        compose.onNodeWithText("Export my data").performClick()
        // nextStartedActivity pops the intent the export callback started, which proves the click
        // without any real navigation.
        assertEquals(ExportDataActivity::class.java.name, shadowOf(account).nextStartedActivity?.component?.className)

        compose.onNodeWithText("Sign out").performClick()
        compose.waitForIdle()
        // Sign-out completes asynchronously. The loop advances the main looper in 10 ms steps and
        // also sleeps real time, for at most 10 seconds, until finish has been called; on timeout
        // the assertions below fail instead of hanging.
        val until = System.currentTimeMillis() + 10_000
        while (!account.isFinishing && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertNull(auth.currentUser)
        assertTrue(account.isFinishing)
    }
}
