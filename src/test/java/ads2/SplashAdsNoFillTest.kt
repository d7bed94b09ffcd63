package ads2

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import app.async.AppUtils
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.AdContext
import testsupport.PremiumHost
import testsupport.StartedApp
import java.time.Duration

/**
 * The splash's and the app-open ads (the app's AdsManager and AppOpenAdManager) with the ad network
 * stand-ins, which load nothing: the splash's interstitial and app-open ads report "not shown", so
 * the splash goes on; coming back to the app on a screen loads an app-open ad that does not fill and
 * shows nothing, and a screen that asked to skip the next one (the picker's camera) is left alone.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class SplashAdsNoFillTest {
    @After
    fun resetTheStartedApp() {
        AppUtils.putBooleanPref(AdContext.appContext(), "PRO_USER", false)
        StartedApp.reset()
    }

    private fun consentGiven(ads: AdsManager) {
        val host = PremiumHost.start()
        val start = GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) { ads.initAds(host) }
        PremiumHost.settle { start.isCompleted }
        assertTrue(ads.isReady())
    }

    /** Runs the main looper's tasks one at a time (at most 500); whether an app-open load was under way between them. */
    private fun runMainTasksSeeingALoad(appOpen: AppOpenAdManager): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        var sawLoading = false
        repeat(500) {
            if (looper.isIdle && looper.nextScheduledTaskTime == Duration.ZERO) return sawLoading
            looper.runOneTask()
            sawLoading = sawLoading || appOpen.isLoading
        }
        return sawLoading
    }

    @Test
    fun theSplashAdsDoNotFillAndTheSplashGoesOn() {
        val ads = GlobalContext.get().get<AdsManager>()
        consentGiven(ads)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).get()

        val interstitial = GlobalScope.async(Dispatchers.Main) { ads.splashAdLoader.showInterstitialOnSplash(splash) }
        PremiumHost.settle { interstitial.isCompleted }
        val appOpen = GlobalScope.async(Dispatchers.Main) { ads.splashAdLoader.showAppOpenOnSplash(splash) }
        PremiumHost.settle { appOpen.isCompleted }

        assertEquals(false, interstitial.getCompleted())
        assertEquals(false, appOpen.getCompleted())
    }

    @Test
    fun comingBackLoadsAnAppOpenAdThatDoesNotFillUnlessSkipped() {
        val ads = GlobalContext.get().get<AdsManager>()
        consentGiven(ads)
        val appOpen = IxveLioApplication.instance.appOpenAdManager
        val screen = PremiumHost.start()
        val owner = ProcessLifecycleOwner.get()
        runMainTasksSeeingALoad(appOpen) // the app's own start in the foreground, before the test's

        appOpen.skipNextShow = true
        appOpen.onActivityStarted(screen)
        appOpen.onStart(owner)
        assertFalse(runMainTasksSeeingALoad(appOpen))
        assertFalse(appOpen.skipNextShow)

        appOpen.onStart(owner)
        assertTrue(runMainTasksSeeingALoad(appOpen))
        assertFalse(appOpen.isLoading)
        assertNull(appOpen.appOpenAd)
    }
}
