/*
 * Bridges the AdMob app open load callback into a coroutine: the continuation resumes with the
 * loaded ad, or with null on any load error.
 */
package ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AppOpenLoadCallback(private val continuation: CancellableContinuation<AppOpenAd?>) :
    AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        continuation.resume(null)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        continuation.resume(ad)
    }
}
