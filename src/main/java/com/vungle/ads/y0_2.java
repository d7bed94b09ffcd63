/*
 * Error type for a null SDK response, carrying code 10003 and reason SDK_NOT_INITIALIZED.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class y0_2 extends e1_2 {
    public y0_2() {
        super(Integer.valueOf(10003), Sdk$SDKError.b_2.SDK_NOT_INITIALIZED, "Config: SDK response is null", null, null, null, 56, null);
    }
}
