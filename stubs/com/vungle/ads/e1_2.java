// Stand-in for the Vungle SDK (com.vungle:vungle-ads), which Maven Central does not serve.
// The SDK's error type, named as the code names it. The code calls the constructor the Kotlin compiler writes for
// default arguments: bit n of mask set means argument n takes its default (code null, reason UNKNOWN_ERROR, the
// message "Vungle error <code>", the ids null).
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class e1_2 extends Exception {
    private final Integer code;
    private final Sdk$SDKError.b_2 reason;
    private final String placementId;
    private final String creativeId;
    private final String eventId;

    public e1_2(Integer code, Sdk$SDKError.b_2 reason, String errorMessage, String placementId, String creativeId,
            String eventId, int mask, DefaultConstructorMarker marker) {
        super((mask & 4) != 0 || errorMessage == null
                ? "Vungle error " + ((mask & 1) != 0 ? null : code) : errorMessage);
        this.code = (mask & 1) != 0 ? null : code;
        this.reason = (mask & 2) != 0 || reason == null ? Sdk$SDKError.b_2.UNKNOWN_ERROR : reason;
        this.placementId = (mask & 8) != 0 ? null : placementId;
        this.creativeId = (mask & 16) != 0 ? null : creativeId;
        this.eventId = (mask & 32) != 0 ? null : eventId;
    }

    public Integer getCode() {
        return code;
    }
}
