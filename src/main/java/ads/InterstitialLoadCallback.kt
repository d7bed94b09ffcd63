/*
 * Delivers the result of an interstitial load to an owner chosen by kind. Kind 0 stores the ad in
 * InterstitialAdManager and clears its loading flag. Kind 1 resumes a suspended coroutine with the
 * ad, or with null on failure, so a caller can await a load. Kind 2 and every higher kind fill a
 * holder's ad slot, attach the holder's full-screen callback and notify its listeners.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import adapter.InterstitialAdHolder
import adapter2.InterstitialAdHolder2

// kind selects the owner type that receives the load result
class InterstitialLoadCallback(private val owner: Any, private val kind: Int) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        when (kind) {
            0 -> {
                (owner as InterstitialAdManager).apply {
                    loadedAd = ad
                    loading = false
                }
            }
            // A CancellableContinuation throws IllegalStateException if it is resumed a second
            // time.
            1 -> (owner as CancellableContinuation<InterstitialAd?>).resume(ad)
            2 -> {
                super.onAdLoaded(ad)
                val h = owner as InterstitialAdHolder
                h.listener.onAdLoaded()
                // The callback is attached before the ad is stored and before loadedListener
                // fires, so a listener that shows the ad at once still gets its events.
                ad.fullScreenContentCallback = h.fullScreenCallback
                h.adHolder.ad = ad
                h.loadedListener?.onAdLoaded()
            }
            else -> {
                super.onAdLoaded(ad)
                val h = owner as InterstitialAdHolder2
                h.listener.onAdLoaded()
                ad.fullScreenContentCallback = h.fullScreenCallback
                h.adHolder.ad = ad
                h.loadedListener?.onAdLoaded()
            }
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            // loadedAd stays null, so the next loadAd call passes its guard and retries.
            0 -> (owner as InterstitialAdManager).loading = false
            1 -> (owner as CancellableContinuation<InterstitialAd?>).resume(null)
            2 -> {
                // Holders receive the full adError.toString() text, not only the message that
                // banner holders get.
                super.onAdFailedToLoad(adError)
                (owner as InterstitialAdHolder).listener.onAdFailedToLoad(adError.code, adError.toString())
            }
            else -> {
                super.onAdFailedToLoad(adError)
                (owner as InterstitialAdHolder2).listener.onAdFailedToLoad(adError.code, adError.toString())
            }
        }
    }
}
