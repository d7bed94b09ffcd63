package adapter

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

// Holders of one ad slot, written from the ad callbacks that report to them
// (ads.ForwardingAdListener kinds 1-2, ads.InterstitialLoadCallback and ads.RewardedLoadCallback kinds 2-3).

/** Receives the events of one ad slot; every event is optional. */
interface AdSlotListener {
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun onAdFailedToLoad(code: Int, message: String) {}
    fun onAdImpression() {}
    fun onAdLoaded() {}
    fun onAdOpened() {}
}

/** The loaded full-screen ad of a slot. */
class AdSlot<T>(var ad: T? = null)

/** A banner view and the container that shows it. */
class BannerSlot(var container: ViewGroup? = null, var adView: View? = null)

class BannerAdHolder(val banner: BannerSlot, val listener: AdSlotListener)

class InterstitialAdHolder(
    val listener: AdSlotListener,
    val adHolder: AdSlot<InterstitialAd>,
    val fullScreenCallback: FullScreenContentCallback?,
    val loadedListener: AdSlotListener? = null
)

class RewardedAdHolder(
    val listener: AdSlotListener,
    val adHolder: AdSlot<RewardedAd>,
    val fullScreenCallback: FullScreenContentCallback?,
    val loadedListener: AdSlotListener? = null
)
