/*
 * Fixed error type whose constructor passes code 10014, reason API_REQUEST_ERROR and a
 * server-retry message to e1_2.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class a1_2 extends e1_2 {
    public a1_2() {
        super(Integer.valueOf(10014), Sdk$SDKError.b_2.API_REQUEST_ERROR, "Config: Server Retry Error", null, null, null, 56, null);
    }
}
