/*
 * Error type for an unreachable network, carrying code 10033 and reason API_REQUEST_ERROR.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class q0 extends e1_2 {
    public q0() {
        super(Integer.valueOf(10033), Sdk$SDKError.b_2.API_REQUEST_ERROR, "Config: Network Unreachable", null, null, null, 56, null);
    }
}
