package com.google.android.gms.common.api.giJf;

/**
 * A pool of the app's hidden string constants. Their text is not recovered: each constant holds
 * its own name, so the code compiles and runs without the plain text.
 */
public final class VpRHchb {
    public static final String fMmb = "fMmb";
    public static final String kHmavkbq = "kHmavkbq";

    private VpRHchb() {
    }
}
