/*
 * Error type with code 304 and reason AD_EXPIRED; d_2 shares code 304, so only the reason tells
 * them apart.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class c_2 extends e1_2 {

    public c_2() {
        super(Integer.valueOf(304), Sdk$SDKError.b_2.AD_EXPIRED, "Ad expired", null, null, null, 56, null);
    }
}
