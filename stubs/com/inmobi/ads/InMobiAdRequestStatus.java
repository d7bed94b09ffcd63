// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads-kotlin), which Maven Central does not serve.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
