/*
 * Holds string constants as mutable @JvmField properties of a Kotlin object, so Java code reads
 * them as static fields and any code may reassign them. The values mix log and error messages, key
 * names, class names and toString-style fragments. The object has no methods and reads none of
 * these fields itself.
 */
package com.bytedance.sdk.component.d.c.a.a.cTki

object YJLCTeoHgiWXx {
    /**
     * Both dollar signs are escaped, so the value is the literal text $this$viewModel rather than
     * a string template.
     */
    @JvmField var sihYTrIdlgULDq = "\$this\$viewModel"
    @JvmField var nYFHGSpaQArSA = "swiftPrefix_"
    @JvmField var iSjOyHSnW = "line-right"
    @JvmField var AcRneEffAwtPhBw = ""
    @JvmField var AwR = "}"
    /**
     * A lone dollar sign not followed by a name is not a template in Kotlin, so this holds one
     * dollar character.
     */
    @JvmField var HaV = "$"
    @JvmField var ifRmsUuaYN = "Data cannot occupy more than 10240 bytes when serialized"
    @JvmField var BHNG = "mbridge_reward_video_time_count_num_bg"
    @JvmField var vDpH = "clean memory failed"
    @JvmField var lbEwOMyaizFCE = "handle_notification"
    @JvmField var KiVIMgahWBvyWc = "fc_b"
    /**
     * Starts with a space and ends with an equals sign, so a value appended after it reads as
     * key=value inside a longer message.
     */
    @JvmField var GngYrb = " coreSize="
    @JvmField var wWBL = "Updating the node of a group at "
    @JvmField var zcmtkNruCKEXgT = "contentDescription"
    @JvmField var ckWHnMfMPeiGBNg = "native_enterForeground"
    @JvmField var GYG = "error"
    @JvmField var jGEtM = "startFling"
    @JvmField var hkInuBsHmEN =
        "com.facebook.stetho.rhino.JsRuntimeReplFactoryBuilder"
    @JvmField var FUuWrC = "MBBidNewInterstitialHandler"
    /**
     * The %d placeholder means String.format must be given an integer id to fill this message.
     */
    @JvmField var iOC = "Field with id=%d is not known to be a string."
    @JvmField var pGtptk = "Source end offset < 0: "
    @JvmField var NvQGrMxZ = "3PwoDnm3HnsskB+3ZnJHoZ7BzV0InxUqaAwJBlSwKFs="
    @JvmField var FINpGf = "creative_id="
    @JvmField var RAMQcmtsvTdE =
        "Protocol message had too many levels of nesting.  May be malicious.  Use CodedInputStream.setRecursionLimit() to increase the depth limit."
    @JvmField var qONSAlQoi = "destination"
    @JvmField var jzMVOMYkervbXJb = " Problematic adapter: "
    @JvmField var ieinjdkFUECYj =
        "call to 'resume' before 'invoke' with coroutine"
    @JvmField var GyKDEBDLwxMR = "V_MPEG4/ISO/AVC"
    @JvmField var RQworSViHQsbdR = "result"
    @JvmField var UHOWsSRZGijQUK = "reward_value"
    @JvmField var lHqvLkuzddH = "unit_id"
    @JvmField var uWvzkn = "not started"
    @JvmField var ztyGgFzND = "adQualityUrl"
    @JvmField var ooiYvppx = "typeParameter"
    @JvmField var nKJ = "response.universalRequestUrl"
    @JvmField var ufBB = "states"
    @JvmField var cwpBvn = "Service connection failed"
    @JvmField var cOtReuBj = "FIXED32"
    @JvmField var CNFhhB = ": Cannot access non-public constructor "
    @JvmField var CozBkKHwvO = ", mAssignedFromSavedState="
    @JvmField var bAeCw = "sabrina"
    @JvmField var VLG = "bundle"
    @JvmField var GmETcGsj = "TAG"
    /**
     * Same text as ieinjdkFUECYj, but the two fields are separate and can be reassigned
     * independently.
     */
    @JvmField var lJwvnB =
        "call to 'resume' before 'invoke' with coroutine"
    @JvmField var EZBSxboLlesRP = "Unexpected response type "
    @JvmField var ujffjolFm = "annotations"
    @JvmField var nPBpktbmPRPJHBL =
        "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
    @JvmField var IllJmhyChpCqWEW = "android:backStackId"
    @JvmField var wttMlBQfKEuI = "setMonetizationContext "
    @JvmField var hlVmGAN = "<set-?>"
    @JvmField var ejiGjuXVBqha = "SocketTimeout"
    @JvmField var wYeTfZ = "console-api"
    @JvmField var DRYgzasGZ = "undefined"
    @JvmField var pIoNoZaE = "ShowRewardListener"
    /**
     * Ends right after networkType=, so text appended to it forms the opening of a toString-style
     * dump.
     */
    @JvmField var FmnX = "DownloadRequest{networkType="
    @JvmField var NsDcCwZrY = "context"
    @JvmField var PiLQEJ =
        "com.google.android.gms.location.internal.IFusedLocationProviderCallback"
    @JvmField var haQWhveMLYOnR =
        "com.vungle.ads.internal.model.AdPayload.Viewability"
    @JvmField var jwAMMDUhw = "canvas"
}
