// Stand-in for the Vungle SDK (com.vungle:vungle-ads), which Maven Central does not serve.
// The SDK's error record, under the name the code imports; b_2 is its list of error reasons.
package com.vungle.ads.internal.protos;

public final class Sdk$SDKError {
    private Sdk$SDKError() {
    }

    /** Error reasons, as the code names them. */
    public enum b_2 {
        UNKNOWN_ERROR,
        AD_EXPIRED,
        AD_EXPIRED_ON_PLAY,
        AD_NOT_LOADED,
        ALREADY_INITIALIZED,
        API_REQUEST_ERROR,
        CONCURRENT_PLAYBACK_UNSUPPORTED,
        CURRENTLY_INITIALIZING,
        INVALID_APP_ID,
        INVALID_CONFIG_RESPONSE,
        OUT_OF_MEMORY,
        SDK_NOT_INITIALIZED
    }
}
