/*
 * Holds string constants as mutable @JvmField properties of a Kotlin object, which Java code reads
 * as static fields and any code may reassign. The values mix error messages, key names, class
 * names, MIME-like codec labels and toString prefixes. The object only stores them.
 */
package com.mbridge.msdk.videocommon.view.rpKW

object OIfPOkyva {
    @JvmField var FfVIUijDnBNC = "Reward_executeMultiProcessCallback"
    @JvmField var ExNw = "#007 Could not call remote method."
    @JvmField var Ygj = "empty keyset"
    @JvmField var aLuuYnA = "NOT_INITIALIZED"
    @JvmField var WMJylYInlBweKql = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var NsdYAEpeA = "SphericalVideoProcessor halted unexpectedly."
    @JvmField var FEvzxskovz = "com.android.billingclient.api.Purchase"
    @JvmField var lHTZCjiDU = "gads:video:spinner:jank_threshold_ms"
    @JvmField var FcgSSh = "&"
    @JvmField var qhaPZ = "state"
    @JvmField var lsaLhQUjx =
        "null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams"
    @JvmField var EnCdcQLQsBlHzu = "A_PCM/FLOAT/IEEE"
    @JvmField var dAZz = "interaction"
    @JvmField var DHSfTvMIYhbcaL = ")"
    @JvmField var KlKC = "video_duration"
    @JvmField var DDKoci = "ThirdPartyRenderer"
    @JvmField var CoFjswobYqk = "REGISTER_ERROR"
    @JvmField var qXTmJKPm = "seq_num"
    @JvmField var MdZSDYfon = "AudioAttributesCompat: audioattributes="
    @JvmField var JERqhFOIUpsih = "'; inject id '"
    @JvmField var WJSOnI = "'"
    @JvmField var IxMXBc = "params"
    @JvmField var WtmcmxsddhvBRZ = "EventPayload(eventIDs="
    @JvmField var ZhZI = "Attempted to create decoder for unsupported format"
    /**
     * Four-character box type that opens ISO base media files such as MP4.
     */
    @JvmField var kTtPYSkjbYbht = "ftyp"
    @JvmField var XFqOPlJRsF = "processName"
    @JvmField var nob = "New Orientation is: "
    @JvmField var NwmcfKsnqjbZ = "kill switch encountered. skip"
    @JvmField var Say = "daily_events_count"
    @JvmField var uVUyFekAgRDNeP = "Collection"
    @JvmField var DJODl = "success"
    @JvmField var PfjeXDOSKiylhbV = "v3,[label:"
    /**
     * Matches the prefix Kotlin's UIntArray toString writes before its storage contents.
     */
    @JvmField var veBktBKZnvCDLBi = "UIntArray(storage="
    @JvmField var ucodB = "faceController"
    @JvmField var ELwD = "Layout resources are unsupported for views created programmatically."
    @JvmField var NPKA = "setUseCustomClose "
    @JvmField var NVWl = "fire-android"
    @JvmField var ayWiY = "progressBarRangeInfo"
    @JvmField var eyvFBRffM =
        ") of the InMobi SDK is available! You are currently on an older version (Version 10.6.2). Please download the latest InMobi SDK from "
    @JvmField var ihjgu = "HeapTaskDaemon"
    @JvmField var lMEcld = "result has no extras"
    @JvmField var nhcQqCTFbw = "XK"
    @JvmField var zWfoaaFVBS =
        "Protocol message was too large.  May be malicious.  Use CodedInputStream.setSizeLimit() to increase the size limit."
}
