// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin), which Maven Central does not serve.
// Never initialised here (no ad network); it keeps the GDPR consent the app hands in.
package com.inmobi.sdk;

import org.json.JSONObject;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

    private static JSONObject gdprConsent;

    private InMobiSdk() {
    }

    public static boolean isSDKInitialized() {
        return false;
    }

    public static synchronized void updateGDPRConsent(JSONObject consent) {
        gdprConsent = consent;
    }
}
