package com.bytedance.sdk.component.e.a.YgJA;

/**
 * Hidden-string pool of the code protector, whose data and decoder are not part of the app: each
 * entry holds its own key, undecoded.
 */
public final class vTtNpUc {
    public static final String UtuVsFHKPGNcBep = "UtuVsFHKPGNcBep";
    public static final String wSyCjT = "wSyCjT";

    private vTtNpUc() {
    }
}
