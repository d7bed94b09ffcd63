package com.unity3d.ads.core.data.manager.Jq;

/**
 * A pool of the app's hidden string constants (filed under an ad SDK's package name). Their text is
 * not recovered: each constant holds its own name, so the code compiles and runs without the plain
 * text.
 */
public final class AebyNdPds {
    public static final String RPiBayscIji = "RPiBayscIji";

    private AebyNdPds() {
    }
}
