package app.account

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.zzx
import ixvelio.app.remove.screen.account.ExportDataActivity
import ixvelio.app.remove.screen.account.ExportDataScreen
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
import org.robolectric.annotation.Config
import testsupport.StartedApp
import testsupport.StubBackend
import java.time.Duration

/**
 * The data export as the account screen opens it (ExportDataActivity, no extras; its onCreate runs
 * the integrity check, which refuses under Robolectric, so its content is shown in a plain host):
 * the account data the app holds, as text, handed to the share sheet. The code offers no account
 * deletion (no screen, view model member or backend call deletes an account).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AccountExportTest {
    @After
    fun resetTheStartedApp() {
        FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase")).f = null
        StartedApp.reset()
    }

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** The export screen once its account state is read; what the share sheet gets. */
    private fun exportAndShare(): String {
        val export = Robolectric.buildActivity(ExportDataActivity::class.java).get()
        compose.setContent { ExportDataScreen(export) }
        val until = System.currentTimeMillis() + 20_000
        while (export.viewModel.uiState.value.expiredDate == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        compose.waitForIdle()

        compose.onNodeWithText("Share").performClick()
        val chooser = shadowOf(export).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // what the screen shows is what is shared
        compose.onNodeWithText(text).assertExists()
        return text
    }

    @Test
    fun theSignedInUsersDataIsShownAndShared() = StubBackend.start(8765).use {
        val signIn = FirebaseApp.getInstance("sign_in_firebase")
        FirebaseAuth.getInstance(signIn).f = zzx(signIn, "ann@example.com", "Ann", emptyList())

        val lines = exportAndShare().lines()

        assertEquals("Name: Ann", lines[0])
        assertEquals("E-mail: ann@example.com", lines[1])
        assertTrue(lines[2], lines[2].startsWith("Subscription ends: "))
        // the backend's user has no credits
        assertEquals("Credits used: 0 of 0", lines[3])
    }

    @Test
    fun withNobodySignedInNoPersonalDataIsExported() {
        val text = exportAndShare()

        assertFalse(text, text.contains("Name:") || text.contains("E-mail:"))
        assertTrue(text, text.endsWith("Credits used: 0 of 0"))
    }
}
