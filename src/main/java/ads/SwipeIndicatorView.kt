package ads

import android.content.Context

/**
 * The app-wide ad holder screens share: whether ads may load (the user's consent, through
 * [consentManager]) and the interstitial ad manager, made on first use.
 */
class SwipeIndicatorView(val context: Context, val consentManager: ConsentManager) {
    @JvmField val interstitialAdManager: Lazy<InterstitialAdManager> = lazy { InterstitialAdManager(context) }
    @JvmField val rewardedAdManager: Lazy<RewardedAdManager> = lazy { RewardedAdManager(context) }

    fun isAdsEnabled(): Boolean = consentManager.shouldLoadAds()
}
