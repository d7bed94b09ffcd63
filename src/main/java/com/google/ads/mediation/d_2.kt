package com.google.ads.mediation

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Shrunk merge of full-screen ad callbacks, written from its callers (SplashAdLoader): the splash waits
 * until its ad closes (true) or fails to show (false). Kind 2 holds an interstitial, kind 3 an app-open ad.
 */
class d_2(
    private val ad: Any,
    private val continuation: CancellableContinuation<Boolean>,
    private val kind: Int
) : FullScreenContentCallback() {

    private fun finish(shown: Boolean) {
        when (kind) {
            2 -> (ad as InterstitialAd).fullScreenContentCallback = null
            else -> (ad as AppOpenAd).fullScreenContentCallback = null
        }
        if (continuation.isActive) continuation.resume(shown)
    }

    override fun onAdDismissedFullScreenContent() = finish(true)

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = finish(false)
}
