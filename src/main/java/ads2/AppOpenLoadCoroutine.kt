/*
 * Suspends until an app-open ad is available and returns whether one is. A fresh cached ad is
 * reused; otherwise a new load starts and AppOpenLoadCallback2 finishes it.
 */
package ads2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Date
import kotlin.coroutines.resume

suspend fun AppOpenAdManager.loadAppOpenAd(): Boolean = suspendCancellableCoroutine { continuation ->
    when {
        // A second caller gets false at once while a load is running, rather than waiting for it.
        this.isLoading -> continuation.resume(false)
        // A loaded ad is reused for up to four hours.
        this.appOpenAd != null && Date().time - this.loadTime < 4 * 3600000 -> continuation.resume(true)
        else -> {
            // AppOpenLoadCallback2 clears this on both success and failure.
            this.isLoading = true
            AppOpenAd.load(
                this.context,
                "<APP_OPEN_AD_UNIT_ID>",
                AdRequest.Builder().build(),
                AppOpenLoadCallback2(this, continuation)
            )
        }
    }
}
