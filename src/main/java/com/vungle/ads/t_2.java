/*
 * Error type for unsupported concurrent playback, carrying code 400 and reason
 * CONCURRENT_PLAYBACK_UNSUPPORTED.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class t_2 extends e1_2 {
    public t_2() {
        super(Integer.valueOf(400), Sdk$SDKError.b_2.CONCURRENT_PLAYBACK_UNSUPPORTED, "Concurrent playback not supported", null, null, null, 56, null);
    }
}
