/*
 * Error type for running out of memory, carrying code 3001 and reason OUT_OF_MEMORY.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class s0_2 extends e1_2 {
    public s0_2() {
        super(Integer.valueOf(3001), Sdk$SDKError.b_2.OUT_OF_MEMORY, "Config: Out of Memory", null, null, null, 56, null);
    }
}
