/*
 * Passes the result of showing an interstitial to an optional caller callback and asks the owner
 * to preload another ad. Dismissal reports true and a show failure reports false. In both cases
 * the callback first detaches itself from the ad so that it gets no later events. Once the ad is
 * on screen, the owner's loadedAd is cleared and loadAd is called. This happens before the user
 * dismisses the ad, so the next ad can be loading while this one is shown.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import ads2.InterstitialOwner

// kind selects the owner type that is told to preload the next ad
class InterstitialContentCallback(
    private val ad: InterstitialAd,
    private val callback: ((Boolean) -> Unit)?,
    private val owner: Any,
    private val kind: Int
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                // Both branches are the same, so kind only matters in onAdShowedFullScreenContent.
                ad.fullScreenContentCallback = null
                callback?.invoke(true)
            }
            else -> {
                ad.fullScreenContentCallback = null
                callback?.invoke(true)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                ad.fullScreenContentCallback = null
                callback?.invoke(false)
            }
            else -> {
                ad.fullScreenContentCallback = null
                callback?.invoke(false)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                // Kind 0 expects the InterstitialAdManager that built this callback, and any other
                // kind casts to InterstitialOwner.
                val manager = owner as InterstitialAdManager
                manager.loadedAd = null
                manager.loadAd()
            }
            else -> {
                val dismissOwner = owner as InterstitialOwner
                dismissOwner.loadedAd = null
                dismissOwner.loadAd()
            }
        }
    }
}
