/*
 * Shows an interstitial when ads are allowed, waits 300 ms, then asks the view model to transform
 * if its inputs are ready.
 */
package ixvelio.app.remove.screen.aihair

import kotlinx.coroutines.delay

internal class AiHairInitializer(private val activity: AiHairActivity) {
    
    
    suspend fun initialize() {
        val premiumManager = activity.premiumManager
        if (premiumManager.canShowAds()) {
            premiumManager.showInterstitial(activity = activity, callback = {})
            delay(300)
        }
        activity.viewModel.transformIfReady()
    }
}
