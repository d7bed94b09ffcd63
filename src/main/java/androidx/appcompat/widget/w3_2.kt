package androidx.appcompat.widget

import ads.ConsentManager
import android.app.Activity
import com.google.android.ump.ConsentInformation
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Shrunk merge of small callbacks, written from its callers. Kind 3 (AdsManager.initAds): the consent
 * information update succeeded; the waiting start resumes with whether ads may now be requested.
 */
class w3_2(
    private val continuation: CancellableContinuation<Boolean>,
    private val consentSource: ConsentManager,
    private val activity: Activity,
    private val kind: Int
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        if (continuation.isActive) {
            continuation.resume(consentSource.consentInformation.canRequestAds())
        }
    }
}
