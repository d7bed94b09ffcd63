// Stand-in for the AdColony SDK (com.adcolony:sdk), which Maven Central does not serve.
// The activity AdColony shows interstitials in; this stand-in never starts it.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColonyInterstitialActivity extends Activity {
}
