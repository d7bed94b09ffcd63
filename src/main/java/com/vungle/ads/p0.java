/*
 * Error type carrying only code 10034; both the reason and the message are passed as null.
 */
package com.vungle.ads;

public final class p0 extends e1_2 {
    public p0() {
        super(Integer.valueOf(10034), null, null, null, null, null, 62, null);
    }
}
