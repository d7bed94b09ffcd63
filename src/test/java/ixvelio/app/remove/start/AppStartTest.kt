package ixvelio.app.remove.start

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.launch.AdResultCallback
import app.launch.HomeState
import app.launch.SplashStateHandler
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.databinding.ActivitySplashScreenBinding
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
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
import java.time.Duration

/**
 * The start: the Application as the manifest names it, then the splash's routing.
 * The splash's onCreate runs the integrity check first, which refuses under Robolectric, so the
 * routing is tried behind it: on the splash activity as built, its binding shown.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun resetTheStartedApp() = StartedApp.reset()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun applicationStartsKoin() {
        assertTrue(app is IxveLioApplication)
        assertTrue(GlobalContext.getOrNull() != null)
    }

    @Test
    fun splashOpensTheScreenOfEachState() {
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java)
        val activity = controller.get()
        activity.binding = ActivitySplashScreenBinding.inflate(activity.layoutInflater)
        activity.setContentView(activity.binding.root)
        controller.visible()

        runBlocking { SplashStateHandler(activity).handle(AdResultCallback) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        runBlocking { SplashStateHandler(activity).handle(HomeState(false)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(HomeComposeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
