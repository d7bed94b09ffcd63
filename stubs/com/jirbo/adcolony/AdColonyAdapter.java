// Stand-in for the AdMob mediation adapter for AdColony (com.google.ads.mediation:adcolony), which Maven Central does not serve.
// The legacy banner/interstitial adapter; it loads nothing.
package com.jirbo.adcolony;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public class AdColonyAdapter implements MediationBannerAdapter, MediationInterstitialAdapter {
}
