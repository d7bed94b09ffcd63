/*
 * Holds at most one interstitial ad for a single ad unit. It loads the ad on demand and shows it,
 * and a missed show starts a load for later. loading and loadedAd are shared with
 * InterstitialLoadCallback, which updates them when the request finishes.
 */
package ads2

import ads.InterstitialContentCallback
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialOwner(
    val context: Context,
    val adUnitId: String
) {
    var loading = false
    var loadedAd: InterstitialAd? = null

    fun loadInterstitial() {
        // Prevents overlapping requests and keeps an ad that is already loaded from being
        // replaced.
        if (loading || loadedAd != null) {
            return
        }
        loading = true
        InterstitialAd.load(
            context,
            adUnitId,
            AdRequest.Builder().build(),
            InterstitialLoadCallback(this)
        )
    }

    fun loadAd() = loadInterstitial()
    fun load() = loadInterstitial()

    fun showLoadedInterstitial(activity: Activity, callback: (Any?) -> Unit) {
        // The callback gets false, meaning no ad was shown; no second request is started.
        if (loading) {
            callback(false)
            return
        }
        val ad = loadedAd
        // With no ad, the caller gets false now, and a load starts so that a later call can show
        // one.
        if (ad == null) {
            callback(false)
            loadInterstitial()
            return
        }
        // On this path the callback is not called here. It is handed to the content callback,
        // along with the ad and this owner.
        ad.fullScreenContentCallback = InterstitialContentCallback(
            ad,
            callback,
            this,
            1
        )
        ad.show(activity)
    }
}
