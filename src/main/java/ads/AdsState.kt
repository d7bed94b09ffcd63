package ads

import android.content.Context

/**
 * The screen's ads under the names the remove-background template flow reads them
 * (ObserveCutoutStateContinuation): the same rewarded and interstitial ads as [ModelSelectionState],
 * loaded only while ads are on.
 */
class AdsState(context: Context) {
    private val ads = ModelSelectionState(context)

    /** The rewarded ad. */
    @JvmField
    val isLoading: Lazy<RewardedAdManager> = ads.adState

    /** The interstitial ad. */
    @JvmField
    val interstitialAd: Lazy<InterstitialAdManager> = ads.interstitialAd

    /** Whether ads are to be loaded (not for a paid user). */
    fun shouldLoad(): Boolean = ads.canShowAd
}
