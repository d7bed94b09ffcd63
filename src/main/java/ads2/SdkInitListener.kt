/*
 * Resumes the coroutine waiting in AdsManager.initAds when Mobile Ads initialization completes.
 */
package ads2

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SdkInitListener(private val continuation: CancellableContinuation<Unit>) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
       // The per-adapter status is ignored; any completion counts as done, and only AdsManager's
       // timeout covers the case where it never arrives.
       continuation.resume(Unit)
    }

}
