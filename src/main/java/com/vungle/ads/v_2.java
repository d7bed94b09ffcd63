/*
 * Error type for a bad configuration response, carrying code 10003 and reason
 * INVALID_CONFIG_RESPONSE, which distinguishes it from u_2.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class v_2 extends e1_2 {
    public v_2() {
        super(Integer.valueOf(10003), Sdk$SDKError.b_2.INVALID_CONFIG_RESPONSE, "Config: Configuration failed due to bad response.", null, null, null, 56, null);
    }
}
