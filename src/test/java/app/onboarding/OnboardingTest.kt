package app.onboarding

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The onboarding's pages, as OnboardingActivity sets them (its onCreate runs the integrity check,
 * which refuses under Robolectric, so its content is shown in a plain host): the survey, then the
 * walkthrough of the chosen tool, whose last page opens home and closes the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun tap(tag: String, millis: Long) {
        compose.onNodeWithTag(tag).performClick()
        compose.mainClock.advanceTimeBy(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        compose.waitForIdle()
    }

    @Test
    fun onboardingEndsOnHome() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).get()
        compose.setContent { OnboardingScreenContent(onboarding, 1).invoke(currentComposer, 0) }
        compose.waitForIdle()

        tap("onboard_survey_remove_object", 1000)
        tap("onboard_walkthrough_next", 2000)
        tap("onboard_walkthrough_next", 2000)
        tap("onboard_walkthrough_done", 1000)

        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(HomeComposeActivity::class.java.name, started?.component?.className)
        assertTrue(onboarding.isFinishing)
    }
}
