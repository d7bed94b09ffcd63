/*
 * Keeps at most one interstitial ready and shows it on demand. InterstitialLoadCallback kind 0
 * stores the loaded ad and clears loading. InterstitialContentCallback kind 0 clears loadedAd and
 * preloads once the ad is on screen.
 */
package ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdManager(private val context: Context) {

    companion object {
        // Interstitial ad unit ID
        const val INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    }

    var loadedAd: InterstitialAd? = null
    var loading: Boolean = false

    fun loadAd() {
        // This makes repeated calls send at most one request.
        if (loading || loadedAd != null) return
        loading = true
        val adRequest = AdRequest.Builder().build()
        val callback = InterstitialLoadCallback(this, 0)
        InterstitialAd.load(context, INTERSTITIAL_AD_UNIT_ID, adRequest, callback)
    }

    fun showAd(activity: Activity, onAdDismissed: (Boolean) -> Unit) {
        if (loading) {
            onAdDismissed(false)
            return
        }

        val ad = loadedAd
        // With no ad ready, the caller gets false right away and a load is started for the next
        // call.
        if (ad == null) {
            onAdDismissed(false)
            loadAd()
            return
        }

        val callback = InterstitialContentCallback(ad, onAdDismissed, this, 0)

        ad.fullScreenContentCallback = callback
        ad.show(activity)
    }
}
