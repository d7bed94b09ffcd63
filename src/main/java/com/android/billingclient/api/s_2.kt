package com.android.billingclient.api

import ads.ConsentManager
import android.os.Bundle
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Shrunk merge of small classes, written from its callers.
 * - An analytics event: its [name] and [params] (toasts, popups and the limited deal name their events so).
 * - Kind 2 (AdsManager.initAds): the consent information update failed; the waiting start resumes with
 *   whether ads may still be requested.
 */
class s_2 private constructor(
    private val kind: Int,
    private val continuation: CancellableContinuation<Boolean>?,
    private val consentSource: ConsentManager?,
    val name: String,
    val params: Bundle
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    constructor(kind: Int, continuation: CancellableContinuation<Boolean>, consentSource: ConsentManager) :
        this(kind, continuation, consentSource, "", Bundle())

    @JvmOverloads
    constructor(name: String, params: Bundle = Bundle()) : this(0, null, null, name, params)

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val continuation = continuation ?: return
        if (continuation.isActive) {
            continuation.resume(consentSource?.consentInformation?.canRequestAds() ?: false)
        }
    }
}
