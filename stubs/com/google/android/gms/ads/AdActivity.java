// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which Maven Central does not serve.
// The activity the SDK shows full-screen ads in; this stand-in never starts it.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
