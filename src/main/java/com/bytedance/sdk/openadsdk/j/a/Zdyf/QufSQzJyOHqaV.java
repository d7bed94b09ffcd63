package com.bytedance.sdk.openadsdk.j.a.Zdyf;

/**
 * Hidden-string pool of the code protector, whose data and decoder are not part of the app: each
 * entry holds its own key, undecoded.
 */
public final class QufSQzJyOHqaV {
    public static final String FQxr = "FQxr";
    public static final String RXSokJmp = "RXSokJmp";
    public static final String koIEmdcmG = "koIEmdcmG";
    public static final String vWFCJUWRub = "vWFCJUWRub";

    private QufSQzJyOHqaV() {
    }
}
