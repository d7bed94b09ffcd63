package ads2

import app.async.AppUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import prefs.AdContext
import testsupport.PremiumHost
import testsupport.StartedApp

/**
 * The app's ads (AdsManager from the app's Koin graph) with the ad network stand-ins, which load
 * nothing: the start completes, an interstitial before a tool reports "not shown" so the tool goes
 * on, and the next try loads again; a paid user gets no ads at all.
 */
@RunWith(RobolectricTestRunner::class)
class AdsNoFillTest {
    @After
    fun resetTheStartedApp() {
        AppUtils.putBooleanPref(AdContext.appContext(), "PRO_USER", false)
        StartedApp.reset()
    }

    @Test
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun anInterstitialThatDoesNotFillLetsTheToolGoOn() {
        val host = PremiumHost.start()
        val ads = GlobalContext.get().get<AdsManager>()
        val start = GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) { ads.initAds(host) }
        PremiumHost.settle { start.isCompleted }
        assertTrue(start.isCompleted)
        assertTrue(ads.canShowAds())

        val answers = mutableListOf<Any?>()
        ads.showInterstitial(host) { answers += it }
        PremiumHost.settle { !ads.firstInterstitial.loading }
        ads.showInterstitial(host) { answers += it }

        assertEquals(listOf(false, false), answers)
        assertNull(ads.firstInterstitial.loadedAd)
        assertNotNull(ads.createBannerView())
    }

    @Test
    fun aPaidUserGetsNoAds() {
        val host = PremiumHost.start()
        // paid, as the billing flow records it (set by the test)
        AppUtils.putBooleanPref(AdContext.appContext(), "PRO_USER", true)
        val ads = GlobalContext.get().get<AdsManager>()

        val answers = mutableListOf<Any?>()
        ads.showInterstitial(host) { answers += it }

        assertEquals(listOf<Any?>(true), answers)
        assertFalse(ads.canShowAds())
        assertNull(ads.createBannerView())
        assertFalse(ads.firstInterstitial.loading)
    }
}
