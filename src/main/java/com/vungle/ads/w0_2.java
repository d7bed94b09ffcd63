/*
 * Error type for a repeated initialization; the code is null, so only the reason
 * ALREADY_INITIALIZED and the message are set.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class w0_2 extends e1_2 {
    public w0_2() {
        super(null, Sdk$SDKError.b_2.ALREADY_INITIALIZED, "Config: Vungle SDK is already initialized", null, null, null, 57, null);
    }
}
