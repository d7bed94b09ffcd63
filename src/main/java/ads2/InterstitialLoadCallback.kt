/*
 * Stores the outcome of an InterstitialOwner's load request back on that owner.
 */
package ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(val owner: InterstitialOwner) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        // Only loading is cleared, so loadedAd stays null and the next show or load call can
        // retry.
        owner.loading = false
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        owner .loadedAd = ad
        owner.loading = false
    }
}
