/*
 * Checks the start under Robolectric: that the Application is IxveLioApplication with Koin's
 * global context set, and the splash's routing without its onCreate. runSplashFlow launches
 * SplashFlow in the view model's scope and pumps the main looper until the job ends, leaving the
 * route in purchaseFlow; the handler test then feeds each route to SplashStateHandler and reads
 * which activity was started.
 */
package ixvelio.app.remove.start

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.async.AppUtils
import app.launch.AdResultCallback
import app.launch.HomeState
import app.launch.SplashFlow
import app.launch.SplashStateHandler
import app.launch.SplashViewModel
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.databinding.ActivitySplashScreenBinding
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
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

    /** Runs the splash's flow as the splash does (in its view model's scope, on the main looper). */
    private fun runSplashFlow(viewModel: SplashViewModel, activity: SplashScreenActivity) {
        // SplashFlow is passed as the coroutine body itself; viewModelScope dispatches on the main
        // thread, which only advances when the paused looper is idled.
        val job = viewModel.viewModelScope.launch(block = SplashFlow(viewModel, activity))
        val until = System.currentTimeMillis() + 60_000
        // Each turn runs 10 ms of queued main-looper work and sleeps 10 ms of real time for work
        // off the main thread, until the job completes or 60 s pass.
        while (!job.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // A timeout fails here rather than leaving a stale route to be asserted.
        assertTrue(job.isCompleted)
    }

    @Test
    fun splashSendsAFirstRunToOnboardingAndLaterRunsHome() = StubBackend.start(8765).use {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).get()
        val viewModel = GlobalContext.get().get<SplashViewModel>()
        runSplashFlow(viewModel, activity)
        // With no onboarding flag stored, the route is AdResultCallback.
        assertEquals(AdResultCallback, viewModel.purchaseFlow.value)

        // Setting the flag and running the same view model again replaces the route with a
        // HomeState.
        AppUtils.putBooleanPref(app, "IS_ONBOARDING_SHOWN", true)
        runSplashFlow(viewModel, activity)
        assertTrue(viewModel.purchaseFlow.value is HomeState)
    }

    @Test
    fun splashOpensTheScreenOfEachState() {
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java)
        val activity = controller.get()
        // onCreate is not run, so the binding is inflated and set by hand, and visible() then
        // attaches the window.
        activity.binding = ActivitySplashScreenBinding.inflate(activity.layoutInflater)
        activity.setContentView(activity.binding.root)
        controller.visible()

        runBlocking { SplashStateHandler(activity).handle(AdResultCallback) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // nextStartedActivity removes what it returns, so the second check sees only the start
        // caused by HomeState.
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        runBlocking { SplashStateHandler(activity).handle(HomeState(false)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(HomeComposeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
