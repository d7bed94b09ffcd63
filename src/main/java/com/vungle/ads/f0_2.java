/*
 * Error type with code 10042 and a message, but a null reason, unlike most sibling error types.
 */
package com.vungle.ads;

public final class f0_2 extends e1_2 {
    public f0_2() {
        super(Integer.valueOf(10042), null, "Ad state is invalid", null, null, null, 56, null);
    }
}
