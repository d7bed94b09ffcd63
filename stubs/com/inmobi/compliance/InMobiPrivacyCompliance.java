// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin), which Maven Central does not serve.
// Keeps the US privacy string the app hands in.
package com.inmobi.compliance;

public final class InMobiPrivacyCompliance {
    private static String usPrivacyString;

    private InMobiPrivacyCompliance() {
    }

    public static synchronized void setUSPrivacyString(String privacyString) {
        usPrivacyString = privacyString;
    }
}
