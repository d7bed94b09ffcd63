package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import okhttp3.internal.HostnamesKt;

/**
 * App helpers the shrinker filed under this name, written from their callers: packed Compose
 * offsets and integer sizes, the offset "specified" check, an asynchronous handler, and a
 * canonical host name.
 */
public final class d_2 {
    private static final long UNSPECIFIED_OFFSET = 0x7FC000007FC00000L;

    private d_2() {
    }

    /** An Offset: the raw bits of x in the high and of y in the low 32 bits. */
    public static long c(float x, float y) {
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** An IntSize: width in the high and height in the low 32 bits. */
    public static long b(int width, int height) {
        return (((long) width) << 32) | (height & 0xFFFFFFFFL);
    }

    /** Whether a packed offset is specified (not the NaN/NaN "unspecified" offset). */
    public static boolean y(long offset) {
        return (offset & 0x7FFFFFFF7FFFFFFFL) != UNSPECIFIED_OFFSET;
    }

    /** A handler on the looper whose messages are not held back by sync barriers. */
    public static Handler k(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }

    /** The canonical form of a host name, or null when it is not a valid host. */
    public static String F(String host) {
        return HostnamesKt.toCanonicalHost(host);
    }
}
