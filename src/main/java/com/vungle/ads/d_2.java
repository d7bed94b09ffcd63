/*
 * Error type for an ad that expired by the time playback was requested: code 304, reason
 * AD_EXPIRED_ON_PLAY.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class d_2 extends e1_2 {
    public d_2() {
        super(Integer.valueOf(304), Sdk$SDKError.b_2.AD_EXPIRED_ON_PLAY, "Ad expired upon playback request", null, null, null, 56, null);
    }
}
