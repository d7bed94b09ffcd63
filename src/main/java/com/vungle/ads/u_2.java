/*
 * Error type with code 10003 and reason API_REQUEST_ERROR; v_2 and y0_2 reuse code 10003 with
 * other reasons.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class u_2 extends e1_2 {
    public u_2() {
        super(Integer.valueOf(10003), Sdk$SDKError.b_2.API_REQUEST_ERROR, "Config: Configuration Error", null, null, null, 56, null);
    }
}
