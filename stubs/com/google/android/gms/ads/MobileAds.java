// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which Maven Central does not serve.
// Initialisation completes at once with no adapter ready; nothing is loaded afterwards either.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static final RequestConfiguration REQUEST_CONFIGURATION = new RequestConfiguration();

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    public static VersionInfo getVersion() {
        return new VersionInfo(0, 0, 0);
    }

    public static RequestConfiguration getRequestConfiguration() {
        return REQUEST_CONFIGURATION;
    }
}
