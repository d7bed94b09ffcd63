/*
 * Error type for an empty app ID, carrying code 2 and reason INVALID_APP_ID.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class g0_2 extends e1_2 {
    public g0_2() {
        super(Integer.valueOf(2), Sdk$SDKError.b_2.INVALID_APP_ID, "App ID is empty", null, null, null, 56, null);
    }
}
