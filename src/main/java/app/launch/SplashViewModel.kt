/*
 * Splash-screen view model that adds a purchase check and splash ad display on top of
 * EditorViewModel. checkPurchases syncs purchases through settings and hands the first purchase in
 * state 1 to the inherited processResult. showSplashAd passes through a series of gates: the
 * global ads switch, a stored or default config, a random percentage draw and manager readiness.
 * It shows an interstitial or an app-open ad only when all of them pass.
 */
package app.launch

import android.content.Context
import app.async.IndexedFlowMapper
import app.image.AppConfig
import app.image.BitmapUtils
import app.image.HomeBannerLoader
import app.image.PlanRepository
import app.image.SubscriptionRepository
import app.remove.viewmodel.EditorViewModel
import ads2.AdsManager
import integrity.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import ixvelio.app.remove.ads.admob.AdsConfig
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import app.config.PreferenceStore

class SplashViewModel(
    bitmapUtils: BitmapUtils,
    planRepository: PlanRepository,
    context: Context,
    apiService: ApiService,

    val adsRepository: HomeBannerLoader,
    val adsManager: AdsManager,
    val billingRepository: SubscriptionRepository
) : EditorViewModel(bitmapUtils, planRepository, context, apiService) {

    val hasPurchaseFlow = MutableStateFlow(true)
    val purchaseFlow = MutableStateFlow<HomeStateBase?>(null)

    suspend fun checkPurchases() {
        if (!settings.isPurchaseCheckNeeded()) return

        settings.syncPurchases()

        // Only the first emission of the mapped flow is used. A null list becomes empty, and when
        // no purchase has state 1, processResult receives null.
        val purchase = (IndexedFlowMapper(settings.purchases, 5).first() as List<com.android.billingclient.api.Purchase>?).orEmpty()
            .firstOrNull { it.purchaseState == 1 }

        processResult(purchase?.let { Pair(it, null) })
    }

    suspend fun showSplashAd(activity: SplashScreenActivity): Boolean {
        if (!AppConfig.isAdsEnabled())
            return false

        val config: AdsConfig =
            PreferenceStore.get(AdsConfig::class.java, "ADS_CONFIG")
                ?: AdsConfig(50, "inter")

        // The draw covers 0..100 inclusive, so a percent p passes p+1 of 101 values. For example,
        // p = 50 lets draws 0 through 50 through.
        if ((0..100).random() > config.showSplashAdPercent)
            return false

        val interstitial = config.shouldShowInterAd

        // Readiness is checked after the random draw, so the draw happens even when no ad can be
        // shown.
        if (!adsManager.isReady())
            return false

        if (interstitial)
            adsManager.splashAdLoader.showInterstitialOnSplash(activity)
        else
            adsManager.splashAdLoader.showAppOpenOnSplash(activity)

        return true
    }
}
