// Stand-in for the Mintegral SDK (com.mbridge.msdk), which Maven Central does not serve.
// Never initialised here (no ad network); it keeps the consent status the app hands in.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBridgeSDK {
    private int consentStatus = -1;

    public synchronized void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }
}
