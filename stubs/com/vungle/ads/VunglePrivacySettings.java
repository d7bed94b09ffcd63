// Stand-in for the Vungle SDK (com.vungle:vungle-ads), which Maven Central does not serve.
// It keeps the GDPR status the app hands in; no ads are loaded.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static Boolean gdprOptIn;
    private static String gdprConsentMessageVersion;

    private VunglePrivacySettings() {
    }

    public static synchronized void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprOptIn = optIn;
        gdprConsentMessageVersion = consentMessageVersion;
    }
}
