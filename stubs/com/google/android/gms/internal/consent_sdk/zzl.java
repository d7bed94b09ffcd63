// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform), which Maven Central does not serve.
// Consent information where no consent is required. As with the real SDK, nothing is known before the first
// update: ads may not be requested yet and the privacy options status is UNKNOWN. An update succeeds (on the main
// thread, after the call returns); from then on ads may be requested and privacy options are NOT_REQUIRED.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class zzl implements ConsentInformation {
    private volatile boolean updated;

    @Override
    public boolean canRequestAds() {
        return updated;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return updated ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
        });
    }
}
