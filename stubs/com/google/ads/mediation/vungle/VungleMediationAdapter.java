// Stand-in for the AdMob mediation adapter for Vungle (com.google.ads.mediation:vungle), which Maven Central does not serve.
package com.google.ads.mediation.vungle;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";
}
