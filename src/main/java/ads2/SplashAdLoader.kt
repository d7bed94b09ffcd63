/*
 * Loads and shows one splash-screen ad, either interstitial or app open, keeping the caller
 * suspended throughout. Each method waits up to 30 seconds for the load. A timeout or a failed
 * load returns false without showing anything. Otherwise it suspends again until the continuation
 * handed to the content callback is resumed.
 */
package ads2

import ads.InterstitialLoadCallback
import android.content.Context
import com.google.ads.mediation.d_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class SplashAdLoader(private val context: Context) {
    suspend fun showInterstitialOnSplash(activity: SplashScreenActivity): Boolean {
        // On timeout the load coroutine is cancelled and null is returned, which is handled the
        // same way as a failed load.
        val showed = withTimeoutOrNull(30000) {
            suspendCancellableCoroutine<InterstitialAd?> { cont ->
                val cb = InterstitialLoadCallback(cont, 1)

                InterstitialAd.load(
                    context,
                    "<ADMOB_SPLASH_INTERSTITIAL_UNIT_ID>",
                    AdRequest.Builder().build(),
                    cb
                )
            }
        }

        // A null here means a timeout or a load error, and nothing is shown.
        return if (showed == null) {
            false
        } else {
            // This second wait has no timeout, so the caller resumes only when the content
            // callback resumes the continuation.
            suspendCancellableCoroutine<Boolean> { cont ->
                showed.fullScreenContentCallback = d_2(showed, cont, 2)
                showed.show(activity)
            }
        }
    }

    suspend fun showAppOpenOnSplash(activity: SplashScreenActivity): Boolean {
        // Works the same way as the interstitial path, but loads through AppOpenLoadCallback,
        // which yields null on a load error.
        val showed = withTimeoutOrNull(30000) {
            suspendCancellableCoroutine<AppOpenAd?> { cont ->
                val cb = AppOpenLoadCallback(cont)

                AppOpenAd.load(
                    context,
                    "<ADMOB_SPLASH_APP_OPEN_UNIT_ID>",
                    AdRequest.Builder().build(),
                    cb
                )
            }
        }

        return if (showed == null) {
            false
        } else {
            suspendCancellableCoroutine<Boolean> { cont ->
                showed.fullScreenContentCallback = d_2(showed, cont, 3)
                showed.show(activity)
            }
        }
    }
}
