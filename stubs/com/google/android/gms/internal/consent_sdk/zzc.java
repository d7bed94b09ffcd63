// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform), which Maven Central does not serve.
// The SDK's internal entry point, named as the app's code names it: zza(context) gives the holder, zzb() its
// consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzc {
    private static zzc instance;

    private final zzl consentInformation = new zzl();

    private zzc() {
    }

    public static synchronized zzc zza(Context context) {
        if (instance == null) {
            instance = new zzc();
        }
        return instance;
    }

    public zzl zzb() {
        return consentInformation;
    }
}
