/*
 * Holds a flat pool of string literals as public static fields that other code reads by field
 * name. The fields are not final, so any class can reassign one at runtime, and every later reader
 * then sees the new value. Nothing here guards or synchronizes such writes. Several entries are
 * fragments with a leading space, a lone bracket or an open parenthesis, so they only read
 * correctly once the caller joins them with other text.
 */
package com.unity3d.services.store.gpbl.proxies.uc;

/** Shared pool of string constants. */
public class HsEXkfArgLMtj {
    public static String AMOQkgjnuyEd = "timedown";
    public static String AxaQtwqWKiU = "StockCollectionItemViewModel_{item_StockCollectionItem=";
    public static String BVMmkvKPJCMCYS = "remove_loading_page";
    public static String DvxXiPLykhzYU = "und";
    public static String HiMgTnkGyO = "collections/MutableIterable";
    public static String KLwgSHJj = "_";
    public static String KexvlGTCrsUf = "fingerprint";
    public static String MXksmtT = "[";
    public static String NXCL = "State(viewIds=";
    public static String Nek = "subscription";
    public static String PqyRhAgjqKxQ = "Connected to service";
    public static String QDTaqs = "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE";
    public static String RppTWSmifIZX = ". Using TIME_UNSET instead.";
    /**
     * The leading space lets this be appended directly after another value, with no separator
     * added by the caller.
     */
    public static String VatJDNxFQPtIhXV = " was skipped from being sent";
    public static String WOwrJGGeiRYXc = "onRewardVerify";
    public static String WnL = "_isTimedEvent";
    public static String YBdAxsAdqFWL = "VideoBean null";
    public static String YVvu = "out";
    public static String aBYNuzBJX = "pcopt";
    public static String cPWcicgJua = "App open interstitial ad is already visible.";
    public static String jKyfw = "network_str";
    public static String jPESklsRouwWlY = "CIRCLE";
    public static String jTcKpZgpHwAPRe = "#008 Must be called on the main UI thread.";
    public static String jYeJkbKF = "profile";
    public static String kKfWmItC = "";
    public static String kvKPR = "active-control";
    public static String oItGduodqx = "streamId should be set";
    public static String qtgnKHG = "Cannot call setValue() on constructor parameter of ";
    public static String rEUaBQJl = "fqName";
    public static String riu = "getArrayType";
    public static String tHYODczmJjdLppC = "Success(";
    /**
     * Ends with an open parenthesis, so the caller must append the index value and the rest of the
     * message.
     */
    public static String teDplCluZJi = "Index should be non-negative (";
    public static String ujEQsq = "content";
    public static String vCpSkRRG = "Failed to destroy ad; SDK encountered an unexpected error";
    public static String yqYbVX = " = '";
}
