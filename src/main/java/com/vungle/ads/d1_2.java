/*
 * Error type with code 0 and reason UNKNOWN_ERROR; the int 0 is autoboxed where siblings call
 * Integer.valueOf.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class d1_2 extends e1_2 {
    public d1_2() {
        super(0, Sdk$SDKError.b_2.UNKNOWN_ERROR, "Config: Unknown Error", null, null, null, 56, null);
    }
}
