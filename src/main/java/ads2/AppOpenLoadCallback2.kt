/*
 * Completes a suspended app-open load: it writes the outcome into AppOpenAdManager's fields and
 * resumes the waiting coroutine with true on success or false on failure.
 */
package ads2

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CancellableContinuation
import java.util.Date
import kotlin.coroutines.resume

class AppOpenLoadCallback2(
    val manager: AppOpenAdManager,
    val continuation: CancellableContinuation<Boolean>
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        manager .isLoading = false
        continuation.resume(false)
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isLoading = false
        // This timestamp is what the four-hour reuse check in loadAppOpenAd compares against.
        manager.loadTime = Date().time
        continuation.resume(true)
    }

}
