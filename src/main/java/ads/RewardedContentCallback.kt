/*
 * Ends a rewarded ad's display by telling the caller whether a reward was earned, read from the
 * flag that RewardEarnedListener sets. Dismissal and show failure both detach this callback from
 * the ad and pass on the flag's current value. Kind 0 has RewardedAdManager drop the ad and
 * preload as soon as the ad is on screen. Other kinds have RewardedAdLoader do so only after
 * dismissal.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref
import ads2.RewardedAdLoader

// kind selects the owner type that is told to preload the next ad
@Suppress("DEPRECATION")
class RewardedContentCallback(
    private val rewardedAd: RewardedAd,
    private val callback: (Boolean) -> Unit,
    private val rewardFlag: Ref.BooleanRef,
    private val owner: Any,
    private val kind: Int
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                rewardedAd.fullScreenContentCallback = null
                // This is the value of the flag at dismissal time, so it is false unless the
                // reward listener has already fired.
                callback(rewardFlag.element)
            }
            else -> {
                rewardedAd.fullScreenContentCallback = null
                (callback)(rewardFlag.element)
                (owner as RewardedAdLoader).apply {
                    // The ad is cleared before load() is called, so the loader does not still hold
                    // the ad that was just shown.
                    rewardedAd = null
                    load()
                }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                rewardedAd.fullScreenContentCallback = null
                callback(rewardFlag.element)
            }
            else -> {
                // Unlike dismissal, a show failure here does not ask RewardedAdLoader to reload.
                rewardedAd.fullScreenContentCallback = null
                (callback)(rewardFlag.element)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                // Preloading at show time means a new request can be in flight while this ad is
                // still on screen.
                val manager = owner as RewardedAdManager
                manager.rewardedAd = null
                manager.loadAd()
            }
            else -> super.onAdShowedFullScreenContent()
        }
    }
}
