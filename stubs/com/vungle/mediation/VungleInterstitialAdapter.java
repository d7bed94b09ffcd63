// Stand-in for the AdMob mediation adapter for Vungle (com.google.ads.mediation:vungle), which Maven Central does not serve.
// The legacy interstitial adapter; it loads nothing.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter implements MediationInterstitialAdapter {
    public MediationInterstitialListener mediationInterstitialListener;
}
