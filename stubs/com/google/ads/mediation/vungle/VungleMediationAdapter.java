// Stand-in for the AdMob mediation adapter for Vungle (com.google.ads.mediation:vungle), which Maven Central does not serve.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.e1_2;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";

    /** The Vungle error as an AdMob error of the Vungle domain. */
    public static AdError getAdError(e1_2 error) {
        Integer code = error.getCode();
        return new AdError(code == null ? 0 : code, error.getMessage(), "com.vungle.ads");
    }
}
