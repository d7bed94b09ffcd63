package com.fasterxml.jackson.databind.introspect.pxe;

/**
 * Hidden-string pool of the code protector, whose data and decoder are not part of the app: each
 * entry holds its own key, undecoded.
 */
public final class NcVIsSLG {
    public static final String DxJJGYurw = "DxJJGYurw";

    private NcVIsSLG() {
    }
}
