/*
 * Drives the settings screen's rows without running onCreate. The activity is built but never
 * created, and its binding is inflated and assigned by hand. ViewStateSink's collector is then fed
 * a paid state, so it shows and wires the upgrade, sign-in and premium rows. Rows that onCreate
 * would wire are clicked through SettingClickListener instances built here. Each started intent is
 * read back from Robolectric's queue in click order, and one test measures the screen at a fixed
 * size with Remote Config defaults it restores afterwards.
 */
package app.setting

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.remove.callbacks.ViewStateSink
import app.setting.ui.SettingClickListener
import app.setting.ui.UiState
import databinding.SettingBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.account.AccountInfoActivity
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity
import kotlinx.coroutines.runBlocking
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.annotation.Config
import testsupport.awaitValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StartedApp

/**
 * The settings screen's rows (SettingActivity's onCreate runs the integrity check, which refuses
 * under Robolectric; behind it the screen's binding is inflated as onCreate does it): the rows that
 * onCreate wires and the plan, account and editor rows that the paid-state collector wires, each
 * opening what it names.
 */
@RunWith(RobolectricTestRunner::class)
class SettingRowsTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    /**
     * buildActivity without create() leaves onCreate and its integrity check unrun, so no
     * listeners or views exist until this helper and the test supply them.
     */
    private fun settingsScreen(): SettingActivity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).get()
        // Every later step reaches the views through settings.binding, so it must be assigned
        // before the collector is fed any state.
        settings.binding = SettingBinding.inflate(settings.layoutInflater)
        return settings
    }

    /**
     * nextStartedActivity removes and returns the oldest recorded intent, so each call consumes
     * one start, and checks must follow the order of the clicks.
     */
    private fun SettingActivity.opened(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun eachSettingRowOpensWhatItNames() {
        val settings = settingsScreen()
        val binding = settings.binding
        // a free user, signed out: the collector of the paid state shows upgrade and sign-in
        runBlocking { ViewStateSink(settings, 15).emit(false) }
        // The free state shows both the upgrade and sign-in buttons and hides the premium section.
        assertEquals(View.VISIBLE, binding.btnUpgrade.visibility)
        assertEquals(View.VISIBLE, binding.btnLogin.visibility)
        assertEquals(View.GONE, binding.premiumSection.visibility)

        // This click only starts something because the collector, fed the free state above, set
        // the button's listener.
        binding.btnUpgrade.performClick()
        settings.opened().let {
            assertEquals(PremiumPlanActivity::class.java.name, it.component?.className)
            assertEquals("setting_premium_banner", it.getStringExtra("source"))
        }
        binding.btnLogin.performClick()
        assertEquals(LoginActivity::class.java.name, settings.opened().component?.className)

        // onCreate never ran, so these rows have no listener of their own; the click handler is
        // built and called directly on the row view.
        SettingClickListener(settings, 7).onClick(binding.layoutToS)
        settings.opened().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(settings.getString(R.string.terms_of_service_url), it.dataString)
        }
        SettingClickListener(settings, 8).onClick(binding.layoutFaq)
        assertEquals(settings.getString(R.string.faq_url), settings.opened().dataString)
        SettingClickListener(settings, 9).onClick(binding.layoutFeedback)
        settings.opened().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            // The expected subject is the same string resource formatted with the argument the
            // test expects the screen to pass.
            assertEquals(settings.getString(R.string.rating_email_subject, "7.3.7"), it.getStringExtra(Intent.EXTRA_SUBJECT))
        }

        // The switch's current state is read first, so the check holds whatever the switch starts
        // as; one click must invert it.
        val watermark = binding.switchWatermark.isChecked
        SettingClickListener(settings, 1).onClick(binding.layoutWatermark)
        assertEquals(!watermark, binding.switchWatermark.isChecked)

        SettingClickListener(settings, 0).onClick(binding.ibBack)
        assertTrue(settings.isFinishing)
    }

    /** The words of the shown views under [view] (the gone or invisible ones and their children skipped). */
    private fun shownWords(view: View): List<String> = when {
        // A gone or invisible view ends the walk, so none of its children contribute words either.
        view.visibility != View.VISIBLE -> emptyList()
        // Text views with empty text are dropped, so a blank label adds no entry.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        // Children are visited depth-first in index order, so the words come out in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { shownWords(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aFreeUserSeesEveryRowWithItsWord() {
        val settings = settingsScreen()
        runBlocking { ViewStateSink(settings, 15).emit(false) }
        val binding = settings.binding
        val rows = listOf(binding.layoutWatermark, binding.layoutRate, binding.layoutShare,
            binding.layoutFaq, binding.layoutFeedback, binding.layoutToS, binding.privacySettings)
        // The account block's words must appear in exactly this order, and nothing else may be
        // shown inside it.
        assertEquals(listOf("Account", "Sign in to keep your work on all your devices", "Sign in"), shownWords(binding.layoutAccount))
        assertEquals(listOf("Watermark", "Rate us", "Share the app", "FAQ", "Send feedback", "Terms of service", "Privacy settings"),
            rows.flatMap { shownWords(it) })
        assertEquals(listOf("Upgrade to Premium"), shownWords(binding.btnUpgrade))
        // The whole shown tree is searched, so the purchased title must be hidden everywhere for a
        // free user.
        assertFalse(shownWords(binding.root).contains(settings.getString(R.string.premium_plan_purchased_title)))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun withTheWatermarkRowShownTheRowsStayOnScreenOneUnderAnother() {
        // the app's config as Remote Config serves it (its in-app defaults), with the watermark on
        val config = FirebaseRemoteConfig.getInstance()
        // setDefaultsAsync returns a task; the lambda gives null until the task completes, so
        // awaitValue waits for the defaults to be in place.
        config.setDefaultsAsync(mapOf("CONFIG" to "{\"jwt_duration_in_min\": 5, \"request_timeout_in_second\": 15, \"enable_watermark\": true}")).let { task -> awaitValue { task.isComplete.takeIf { it } } }
        // The finally block clears the defaults again, so later tests do not start with the
        // watermark enabled.
        try {
            val settings = settingsScreen()
            runBlocking { ViewStateSink(settings, 15).emit(false) }
            val binding = settings.binding
            assertEquals(View.VISIBLE, binding.btnWatermark.visibility)
            // 720x1280 px is the 360x640 dp screen of the qualifiers at xhdpi's density of 2.
            binding.root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            binding.root.layout(0, 0, 720, 1280)

            val rows = listOf(binding.layoutWatermark, binding.layoutRate, binding.layoutShare, binding.layoutFaq,
                binding.layoutFeedback, binding.layoutToS, binding.tvAppVersion)
            // zipWithNext pairs each row with the next one. The lower row must start at or below
            // the upper row's bottom and have a height, so rows neither overlap nor collapse.
            rows.zipWithNext { above, below ->
                assertTrue("${below.top} under ${above.bottom}, ${below.height} high", below.top >= above.bottom && below.height > 0)
            }
            // The last row must end within the 1280 px screen height.
            assertTrue("version's bottom ${binding.tvAppVersion.bottom}", binding.tvAppVersion.bottom <= 1280)
            assertTrue("back ${binding.ibBack.width}x${binding.ibBack.height}", binding.ibBack.width > 0 && binding.ibBack.height > 0)
        } finally {
            config.setDefaultsAsync(emptyMap<String, Any>()).let { task -> awaitValue { task.isComplete.takeIf { it } } }
        }
    }

    @Test
    fun aSignedInPayingUserGetsTheAccountAndEditorSettings() {
        val settings = settingsScreen()
        val binding = settings.binding
        // The paid state hides upgrade and shows the premium section, which the collector wires to
        // the editor settings.
        runBlocking { ViewStateSink(settings, 15).emit(true) }
        assertEquals(View.GONE, binding.btnUpgrade.visibility)
        assertEquals(View.VISIBLE, binding.premiumSection.visibility)

        binding.premiumSection.performClick()
        assertEquals(EditorSettingActivity::class.java.name, settings.opened().component?.className)

        // the sign-in state that onResume stores: the account row opens the account, not the sign-in
        settings.viewModel.uiState.value = UiState(true, "Ann")
        // With the signed-in state, the same sign-in button opens the account screen instead of
        // sign-in.
        SettingClickListener(settings, 5).onClick(binding.btnLogin)
        assertEquals(AccountInfoActivity::class.java.name, settings.opened().component?.className)
        // Opening the account screen leaves settings running underneath.
        assertFalse(settings.isFinishing)
    }
}
