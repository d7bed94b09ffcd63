/*
 * Wraps a list in an f0_2 built by f0_2.n and kept in entries, while the long argument is not
 * stored. EMPTY is built once from w0_2.e with 0.
 */
package app.codec;

import j5.h_2;

import java.util.List;

import jf.c0_2;
import jf.f0_2;
import jf.w0_2;

import m5.u_2;

public final class SignedCodec implements h_2 {
    public static final SignedCodec EMPTY;
    public final f0_2 entries;

    static {
        c0_2 preload = f0_2.b;
        EMPTY = new SignedCodec(w0_2.e, 0L);
        int i = u_2.a;
        // base-36 keys, computed but not kept
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public SignedCodec(List list, long j) {
        this.entries = f0_2.n(list);
    }
}
