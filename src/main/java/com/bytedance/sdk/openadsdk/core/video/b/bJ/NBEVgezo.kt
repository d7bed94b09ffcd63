/*
 * Holds string constants as mutable @JvmField properties of a Kotlin object, which Java code sees
 * as static fields that any caller may overwrite. The values include date patterns, messages, key
 * names and class names. Nothing here computes or reads them.
 */
package com.bytedance.sdk.openadsdk.core.video.b.bJ

object NBEVgezo {
    @JvmField var fMjYOmWDjOhFNI = "A_DTS/EXPRESS"
    @JvmField var WKKISamAxGvuCd = "paddingTop"
    @JvmField var eemyDivLbUS = "viewDot"
    @JvmField var otZgpUAKqV = "charset == null"
    /**
     * In this SimpleDateFormat pattern T and Z are quoted, so both print as literal characters and
     * the output ends in Z whatever time zone the formatter uses.
     */
    @JvmField var YYwxALiDTezr = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    @JvmField var pSe = "Unity Ads failed to cast "
    @JvmField var CAZEb = "validateProgram"
    @JvmField var WjWkwUyExr = "service"
    @JvmField var OKmxRjAMC = "Firebase Scheduler"
    @JvmField var kRA = "dropout_track"
    @JvmField var WnhlLNotlY = "ARM64"
    @JvmField var MRrUNmcBm = "REQUEST_INVALID"
    @JvmField var OokXKOXOn = "By pass invalid call: "
    @JvmField var wmwIs = "place_lib_included"
    /**
     * Spelled as the HPKE KEM identifier for P-384 with HKDF-SHA384.
     */
    @JvmField var gwenOjWNR = "DHKEM_P384_HKDF_SHA384"
    @JvmField var atCUhpDFo =
        "AdjustItemViewModel_{title_String="
    @JvmField var mMdL = "mobile_sdk_gk"
    @JvmField var SfNNQQGVz = "taido_row"
    @JvmField var SfNBhxmWLlvF = "ZIP_ASSET"
    @JvmField var xlwJ = "HTTP"
    @JvmField var hqQHVHmXqJ =
        "Can not show null mediation interstitial ad."
    @JvmField var XnqmyPmcY = ", originalImage="
    @JvmField var VjcEHYnGQjYaW = "viewportSizeChanged"
    @JvmField var pajdYWloHju = "TAG"
    @JvmField var zqMYzNFp = "signInWithRedirect"
    @JvmField var yYqrPrfBzfsa = "com.google.firebase.crashlytics.build_ids_build_id"
    @JvmField var taitXJrJIXyLbWY = "preferencesProto.preferencesMap"
    @JvmField var XncwPwXGiY = "575948185"
    /**
     * Matches the text Java's Double.toString gives for negative infinity.
     */
    @JvmField var pvYQNmetrxwjv = "-Infinity"
    @JvmField var rnGDt =
        "null cannot be cast to non-null type kotlin.String"
    @JvmField var yHi = "getModality"
    @JvmField var vbn = "FirstPartyRenderer"
    @JvmField var LvjZfjPMnXDu = "Southern Rock"
    /**
     * Begins with a comma and space and ends with an equals sign, so it joins one field into a
     * toString-style listing.
     */
    @JvmField var lVPbzftJOJ = ", isBold="
    @JvmField var WVbQwFo = "modelClass"
    @JvmField var BOxR = "com.google.android.gms.ads.internal.offline.IOfflineUtils"
    @JvmField var GjnxbYJqXQS = "clientType"
    @JvmField var IYqdbTlKz = ""
    @JvmField var QwCu = "."
    @JvmField var VUgmlGYCIyOKLF = "Stopping"
    @JvmField var okVlNp = "is_folder"
    @JvmField var qdLeQWeSA = "mbridge_iv_vastclose"
    @JvmField var uTbekDZdqt = "name"
    @JvmField var vSpbiK = "KEY_COMPONENT_ACTIVITY_REGISTERED_RCS"
}
