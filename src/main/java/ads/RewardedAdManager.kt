package ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Keeps one rewarded ad loaded for the screens (written from its callers: the load and content
 * callbacks of kind 0, the editor's watch-ad option, the home and cutout preloaders).
 */
class RewardedAdManager(private val context: Context) {

    companion object {
        // Rewarded ad unit ID
        const val REWARDED_AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID"
    }

    var rewardedAd: RewardedAd? = null
    var loading: Boolean = false

    /** A request is under way: callers then go on without the ad. */
    val isAdShown: Boolean
        get() = loading

    fun loadAd() {
        if (loading || rewardedAd != null) return
        loading = true
        RewardedAd.load(context, REWARDED_AD_UNIT_ID, AdRequest.Builder().build(), RewardedLoadCallback(this, 0))
    }

    fun preloadAd() = loadAd()
}
