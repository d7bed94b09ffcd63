/*
 * Delivers the result of a rewarded ad load to an owner chosen by kind. Kinds 0 and 1 store the ad
 * in RewardedAdManager or RewardedAdLoader and clear its loading flag. Kind 2 and every higher
 * kind fill a holder's ad slot, attach its full-screen callback and notify its listeners, or on
 * failure pass on the error code and text. The two manager-style owners expose the same pair of
 * fields, though one names its flag loading and the other isLoading.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import adapter.RewardedAdHolder
import adapter2.RewardedAdHolder2
import ads2.RewardedAdLoader

// kind selects the owner type that receives the load result
@Suppress("DEPRECATION")
class RewardedLoadCallback(private val owner: Any, private val kind: Int) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        when (kind) {
            0 -> (owner as RewardedAdManager).apply {
                rewardedAd = ad
                loading = false
            }
            1 -> (owner as RewardedAdLoader).apply {
                rewardedAd = ad
                isLoading = false
            }
            2 -> {
                super.onAdLoaded(ad)
                val h = owner as RewardedAdHolder
                h.listener.onAdLoaded()
                // The holder's callback is attached before the ad is stored and before
                // loadedListener fires, so an ad shown from that listener reports its events.
                ad.fullScreenContentCallback = h.fullScreenCallback
                h.adHolder.ad = ad
                h.loadedListener?.onAdLoaded()
            }
            else -> {
                super.onAdLoaded(ad)
                val h = owner as RewardedAdHolder2
                h.listener.onAdLoaded()
                ad.fullScreenContentCallback = h.fullScreenCallback
                h.adHolder.ad = ad
                h.loadedListener?.onAdLoaded()
            }
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            0 -> (owner as RewardedAdManager).apply {
                // A failure also clears any stored ad, which leaves the owner with no ad and no
                // request pending.
                rewardedAd = null
                loading = false
            }
            1 -> (owner as RewardedAdLoader).apply {
                rewardedAd = null
                isLoading = false
            }
            2 -> {
                // Holders get the error code plus the full error text, and their stored ad is not
                // touched.
                super.onAdFailedToLoad(adError)
                (owner as RewardedAdHolder).listener.onAdFailedToLoad(adError.code, adError.toString())
            }
            else -> {
                super.onAdFailedToLoad(adError)
                (owner as RewardedAdHolder2).listener.onAdFailedToLoad(adError.code, adError.toString())
            }
        }
    }
}
