/*
 * Holds string constants as mutable @JvmField properties of a Kotlin object, exposed to Java as
 * static fields that can be reassigned at runtime. The values include SQL fragments, cipher suite
 * names, messages and key names, with no behaviour attached.
 */
package com.iab.omid.library.mmadbridge.processor.xE

object OjkkEwLutOpr {
    @JvmField var kwuLxdeb = "integer"
    @JvmField var WQehgvkue = "com.google.android.gms.version"
    @JvmField var Qtipca = "element is null"
    @JvmField var YbdxFSRM = "READY"
    @JvmField var XsOC = "error="
    @JvmField var dKkbsjZodvX = ""
    /**
     * Ends with IN and a space, so a caller must append a parenthesised rowid list before the
     * query is valid SQL.
     */
    @JvmField var ZAAHdX = "SELECT COUNT(1) FROM queue WHERE rowid IN "
    @JvmField var dtRyC = "VideoPreload"
    @JvmField var CvcssqowuEaMW = "FAILURE"
    @JvmField var DftjYhTGfFVxt = "2000129"
    @JvmField var phrxzFrs = "v_preload"
    @JvmField var YMFkRtb = "/images/"
    @JvmField var xpLeorRbxeH = "uri"
    @JvmField var CYfbxTpSy = "loading"
    @JvmField var fZrIp = "flex"
    /**
     * Spelled as the TLS 1.3 cipher suite name for AES-128 in CCM mode with an 8-byte tag.
     */
    @JvmField var dlnJMhOcMhD = "TLS_AES_128_CCM_8_SHA256"
    @JvmField var HYSwgDlsDpwb = "ch_nv_im_cb"
    @JvmField var EjECLpjKfLG =
        "Missing required view with ID: "
    @JvmField var FriBNCMv = "dispatchers"
    @JvmField var ezjQyLteOcUzHNR = "viewModelStore"
    @JvmField var UJaXkngOy = "data is empty"
    @JvmField var CuJS = "'"
    @JvmField var WmXDY = "telemetryOnAdImpression"
    @JvmField var fHPeGwi = "AFTA"
    @JvmField var HpxPhr = "NotificationManagerCompat"
    @JvmField var IESjnAQjBpXHtz =
        "initializeHtmlAdContainer "
    @JvmField var Ssi = "An error has occurred: the handler reference has returned null."
    @JvmField var WfGIORNfCNFDxwi = "firebase_error"
    @JvmField var YOc = ", isPro="
    @JvmField var bpoCcR = "device_id"
    /**
     * Needs a table name and column definitions appended after its trailing space to form a
     * complete statement.
     */
    @JvmField var drqPBjSsLSjp = "CREATE TABLE IF NOT EXISTS "
    @JvmField var iWWBcC = "executor already started. ignore."
    @JvmField var lKmdspMkKk = "keyDescriptor"
    @JvmField var lxiCwMuuEbsoyl = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var oMOsvUwAel = "_onDeviceParams"
    @JvmField var pNAQfw = "}"
    @JvmField var paXxNvyTJCjE = "/IntArray"
    @JvmField var qhtmwvboW = "Pre-measure called on node that is not placed"
    @JvmField var xgtJXqKreL = "Variance conflict: type parameter variance '"
}
