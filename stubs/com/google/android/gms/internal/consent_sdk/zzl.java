// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform), which Maven Central does not serve.
// Consent information with no consent required: no form to show, privacy options not required, ads may be
// requested; an update succeeds at once.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class zzl implements ConsentInformation {
    @Override
    public boolean canRequestAds() {
        return true;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
        onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
    }
}
