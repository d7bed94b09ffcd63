/*
 * Holds public static String constants that other code uses as message texts, keys, class and
 * method names, prefixes and suffixes. The class has no behavior of its own.
 */
package com.google.android.gms.common.api.strings;

// Shared string constants.

public class ApiStrings {
    /**
     * Every field is public and static but not final, so any code can reassign one and every later
     * reader sees the new text. Treat them as read-only unless changing a shared value is
     * intended.
     */
    public static String ADD = "ADD";
    public static String AD_LOGO = "ad_logo";
    public static String API = "api";
    public static String APP_ID = "app_id";
    public static String ATOM_PARSERS = "AtomParsers";
    public static String CANCEL = "CANCEL";
    /**
     * A fully qualified class name kept as plain text, so the compiler does not check it against a
     * real class and a typo goes unnoticed.
     */
    public static String COMPONENT_REGISTRAR = "com.google.firebase.components.ComponentRegistrar";
    public static String DAILY_ERROR_EVENTS_COUNT = "daily_error_events_count";
    public static String DECODE_ADS_RESPONSE_ERROR = "Unable to decode ads response.";
    /**
     * The leading comma and space and the trailing open bracket are part of the value, and any
     * string built from it keeps them.
     */
    public static String DRM_LIST_PREFIX = ", drm=[";
    public static String EMPTY_1 = "";
    public static String EMPTY_2 = "";
    public static String EMPTY_3 = "";
    public static String EMPTY_4 = "";
    public static String EVENT_SUFFIX = "_ev";
    public static String FAILED_DELETE_PREFIX = "failed to delete ";
    public static String FAILED_SET_ACCESS_SUFFIX = "; failed to set access: ";
    public static String FILE_URI_PREFIX = "file:////";
    public static String FIXED = "FIXED";
    public static String GET_ADDITIONAL_CLASS_PARTS_PROVIDER = "getAdditionalClassPartsProvider";
    public static String GRAPHIC = "graphic";
    public static String HANDLE_OPEN_URL = "handleOpenUrl";
    public static String ICY = "icy";
    public static String IN_APP_MESSAGE_PURCHASE_TOKEN = "IN_APP_MESSAGE_PURCHASE_TOKEN";
    public static String INSTANCE_ID_NOT_EXIST = "instanceId not exist";
    public static String I_COMMON_DIALOG_LISTENER = "com.bytedance.sdk.openadsdk.ICommonDialogListener";
    public static String JS_QUERY_IFRAME_PREFIX = "javascript:(function(){   const iframe = document.querySelector(atob('";
    /**
     * LAMBDA_PARAM_IT_1 and LAMBDA_PARAM_IT_2 hold the same text but are separate fields, so
     * reassigning one leaves the other unchanged.
     */
    public static String LAMBDA_PARAM_IT_1 = "it";
    public static String LOCKED = "locked";
    public static String MAIN = "main";
    public static String MISSING_VIEW_ID_MESSAGE = "Missing required view with ID: ";
    public static String MOBILE_5G = "MOBILE_5G";
    public static String PLACEHOLDER_TIME_DOMAIN_MESSAGE = "placeholder of time domain transforms not zeroed out";
    public static String POKE_BYTE = "pokeByte";
    public static String PREFS_NAME_H5_CACHE = "MBridgeH5CacheSP";
    public static String PROPERTY = "property";
    public static String LAMBDA_PARAM_IT_2 = "it";
    public static String REFRESH_TOKEN_NULL_MESSAGE = "refresh token cannot be null";
    public static String RESET_PASSWORD_PATH = "/resetPassword";
    public static String SAME_DI_TOOL = "SameDiTool";
    /**
     * A JVM method descriptor. It gives the method name, an empty parameter list and a return type
     * in slash-separated internal form that ends in a semicolon.
     */
    public static String SELECTED_ITEM_DESCRIPTOR = "getSelectedItem()Lsnapedit/app/remove/screen/editor/stickers/StickerTab;";
    /**
     * Holds the digit as text, not as a number, so callers compare or concatenate it as a string.
     */
    public static String SIX = "6";
    public static String THEME_TRANSLUCENT_MESSAGE = "Please set theme of AdActivity to @android:style/Theme.Translucent to enable transparent background interstitial ad.";
    public static String TIMEOUT = "timeout";
    public static String OPAQUE_STRING = "rdsvavrXam";
    public static String USER_CANCELED_LOGIN_MESSAGE = "User canceled log in.";
    public static String VALUE_NULL_MESSAGE = "value == null";
    public static String WHITE_POINT = "WhitePoint";
    public static String X = "x";
    public static String ZOO = "Zoo";
    public static String ZOOM = "zoom";
}
