/*
 * Error type for initialization already under way, carrying code 10008 (passed unboxed) and reason
 * CURRENTLY_INITIALIZING.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class x0_2 extends e1_2 {
    public x0_2() {
        super(10008, Sdk$SDKError.b_2.CURRENTLY_INITIALIZING, "Config: Init Ongoing", null, null, null, 56, null);
    }
}
