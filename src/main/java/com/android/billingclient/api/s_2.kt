package com.android.billingclient.api

import ads.ConsentManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Shrunk merge of small callbacks, written from its callers. Kind 2 (AdsManager.initAds): the consent
 * information update failed; the waiting start resumes with whether ads may still be requested.
 */
class s_2(
    private val kind: Int,
    private val continuation: CancellableContinuation<Boolean>,
    private val consentSource: ConsentManager
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        if (continuation.isActive) {
            continuation.resume(consentSource.consentInformation.canRequestAds())
        }
    }
}
