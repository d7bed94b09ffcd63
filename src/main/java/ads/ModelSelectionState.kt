package ads

import android.content.Context
import app.image.AppConfig

/**
 * The ads of the passport editor's watch-an-ad save (EditorResultHandler, which the editor gets from
 * Koin through EditorViewModelProvider): a rewarded ad where one is loaded, else an interstitial.
 * Written from its callers. Without ads (a paid user) the save goes on at once.
 */
class ModelSelectionState(context: Context) {

    val canShowAd: Boolean
        get() = AppConfig.isAdsEnabled()

    val adState: Lazy<RewardedAdManager> = lazy { RewardedAdManager(context) }

    val interstitialAd: Lazy<InterstitialAdManager> = lazy { InterstitialAdManager(context) }
}
