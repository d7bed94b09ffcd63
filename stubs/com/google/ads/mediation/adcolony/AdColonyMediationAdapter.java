// Stand-in for the AdMob mediation adapter for AdColony (com.google.ads.mediation:adcolony), which Maven Central does not serve.
// The adapter is never initialised; getAppOptions() holds the options the app sets for it.
package com.google.ads.mediation.adcolony;

import com.adcolony.sdk.AdColonyAppOptions;

public class AdColonyMediationAdapter {
    public static final String TAG = "AdColonyMediationAdapter";

    private static final AdColonyAppOptions APP_OPTIONS = new AdColonyAppOptions();

    public static AdColonyAppOptions getAppOptions() {
        return APP_OPTIONS;
    }
}
