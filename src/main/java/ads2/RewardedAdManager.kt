/*
 * Holds at most one rewarded ad, loading it on demand and showing it with a reward callback. load
 * does nothing while a load is running or an ad is cached. If show runs while a load is running,
 * or when no ad is cached, it passes true to the callback without showing; with no ad cached it
 * also starts a load.
 */
package ads2

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import ads.RewardEarnedListener
import ads.RewardedContentCallback
import ads.RewardedLoadCallback
import kotlin.jvm.internal.Ref

class RewardedAdManager(private val context: Context, private val adUnitId: String) {
    var rewardedAd: RewardedAd? = null
    var isLoading = false

    fun reset() {
        rewardedAd = null
        isLoading = false
    }

    fun isLoaded(): Boolean {
        return rewardedAd != null
    }

    fun load() {
        // Prevents overlapping loads and replacing a cached ad.
        if (isLoading || rewardedAd != null) return

        isLoading = true
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            context, adUnitId, adRequest,
            RewardedLoadCallback(this, 1)
        )
    }

    fun show(activity: Activity, onRewardCallback: (Boolean) -> Unit) {
        if (isLoading) {
            onRewardCallback(true)
            return
        } else if (rewardedAd != null) {
            // One flag object is shared by the content callback and the reward listener.
            val earnedReward = Ref.BooleanRef()
            val rewardedCB = RewardedContentCallback(rewardedAd!!, onRewardCallback, earnedReward, this, 1)

            rewardedAd?.fullScreenContentCallback = rewardedCB
            rewardedAd?.show(activity, RewardEarnedListener(earnedReward, 1))
        } else {
            load()
            onRewardCallback(true)
        }
    }
}
