/*
 * Error type carrying code 10010, reason AD_NOT_LOADED and a message about failing to retrieve the
 * ad object.
 */
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class e_2 extends e1_2 {
    public e_2() {
        super(Integer.valueOf(10010), Sdk$SDKError.b_2.AD_NOT_LOADED, "Failed to retrieve the ad object.", null, null, null, 56, null);
    }
}
