/*
 * Holds a flat set of string literals as fields of a single Kotlin object, so Kotlin code reaches
 * them as MessageConstants.NAME and Java code reads them as plain static fields, since @JvmField
 * suppresses the getter and setter. Every field is a var, not a const val, so nothing is inlined
 * at compile time: callers read the current value on each access, and an assignment from anywhere
 * changes it for every later reader. There are no methods, no initialization order beyond the
 * object's own creation, and no shared state besides the fields themselves. Several values end in
 * "=", ": " or a bare separator such as "_st_" and carry no payload of their own, so they only
 * read sensibly with text joined after them. For example, LANDING_TYPE_PARAM starts with "&", so
 * it fits after an existing query string: joining "?a=1", it and "2" gives "?a=1&landing_type=2".
 * ZERO_STRING is the text "0", not a number, so comparing it with an Int never matches.
 */
package app.strings

/**
 * 字符串常量集合
 */
object MessageConstants {

    /** , */
    @JvmField var COMMA_SEPARATOR: String = ", "

    /** fbsdk:create_object */
    @JvmField var FACEBOOK_CREATE_OBJECT_KEY: String = "fbsdk:create_object"

    /** &landing_type= */
    @JvmField var LANDING_TYPE_PARAM: String = "&landing_type="

    /** call to 'resume' before 'invoke' with coroutine */
    @JvmField var COROUTINE_RESUME_BEFORE_INVOKE_ERROR: String = "call to 'resume' before 'invoke' with coroutine"

    /** copyOf(...) */
    @JvmField var COPY_OF_LABEL: String = "copyOf(...)"

    /** Cannot release a lock that is not held, safeKey:  */
    @JvmField var LOCK_RELEASE_ERROR_PREFIX: String = "Cannot release a lock that is not held, safeKey: "

    /** TLS_ECDH_anon_WITH_AES_256_CBC_SHA */
    @JvmField var TLS_CIPHER_SUITE_NAME: String = "TLS_ECDH_anon_WITH_AES_256_CBC_SHA"

    /** LocationCallback */
    @JvmField var LOCATION_CALLBACK_NAME: String = "LocationCallback"

    /** video view or view ability Vendors is null */
    @JvmField var VIDEO_VIEW_NULL_MESSAGE: String = "video view or view ability Vendors is null"

    /** isFeatureSupport */
    @JvmField var FEATURE_SUPPORT_CHECK: String = "isFeatureSupport"

    /** ARG_IS_SAMPLE_IMAGE */
    @JvmField var ARG_IS_SAMPLE_IMAGE: String = "ARG_IS_SAMPLE_IMAGE"

    /** once */
    @JvmField var ONCE_VALUE: String = "once"

    /** EDITOR_ENHANCE_CLICK_IMAGE */
    @JvmField var EDITOR_ENHANCE_CLICK_IMAGE_EVENT: String = "EDITOR_ENHANCE_CLICK_IMAGE"

    /** DatabaseHelper */
    @JvmField var DATABASE_HELPER_NAME: String = "DatabaseHelper"

    /** telemetryOnAdImpression */
    @JvmField var TELEMETRY_ON_AD_IMPRESSION: String = "telemetryOnAdImpression"

    /** <this> */
    @JvmField var THIS_PLACEHOLDER: String = "<this>"

    /** bytes= */
    @JvmField var RANGE_BYTES_PREFIX: String = "bytes="

    /** javax.crypto.spec.GCMParameterSpec */
    @JvmField var GCM_PARAMETER_SPEC_CLASS: String = "javax.crypto.spec.GCMParameterSpec"

    /** peekByte */
    @JvmField var PEEK_BYTE_METHOD: String = "peekByte"

    /** TL */
    @JvmField var TL_VALUE: String = "TL"

    /** zzf */
    @JvmField var ZZF_LABEL: String = "zzf"

    /** _st_ */
    @JvmField var STATE_SEPARATOR: String = "_st_"

    /** ; expected type JsonSerializer or Class<JsonSerializer> instead */
    @JvmField var JSON_SERIALIZER_TYPE_ERROR: String = "; expected type JsonSerializer or Class<JsonSerializer> instead"

    /** onEmailChanged */
    @JvmField var ON_EMAIL_CHANGED_EVENT: String = "onEmailChanged"

    /** onFinish */
    @JvmField var ON_FINISH_EVENT: String = "onFinish"

    /** triggerCloseBtn */
    @JvmField var TRIGGER_CLOSE_BUTTON: String = "triggerCloseBtn"

    /** Color(color= */
    @JvmField var COLOR_STRING_PREFIX: String = "Color(color="

    /** google.afma.nativeAds.preProcessJson */
    @JvmField var NATIVE_ADS_PREPROCESS_JSON: String = "google.afma.nativeAds.preProcessJson"

    /** TOAST_WATCH_ENTIRED_AD_TAP_CLOSE */
    @JvmField var TOAST_WATCH_ENTIRED_AD_TAP_CLOSE_EVENT: String = "TOAST_WATCH_ENTIRED_AD_TAP_CLOSE"

    /** download_resume */
    @JvmField var DOWNLOAD_RESUME_KEY: String = "download_resume"

    /** accessibility */
    @JvmField var ACCESSIBILITY_KEY: String = "accessibility"

    /** Could not call onAdClicked since setOverrideClickHandling is not set to true */
    @JvmField var ON_AD_CLICKED_OVERRIDE_ERROR: String = "Could not call onAdClicked since setOverrideClickHandling is not set to true"

    /** substitute */
    @JvmField var SUBSTITUTE_VALUE: String = "substitute"

    /** unsupported */
    @JvmField var UNSUPPORTED_VALUE: String = "unsupported"

    /** X-im-retry-count */
    @JvmField var RETRY_COUNT_HEADER: String = "X-im-retry-count"

    /** serialDesc */
    @JvmField var SERIAL_DESC_KEY: String = "serialDesc"

    /** 0 */
    @JvmField var ZERO_STRING: String = "0"

    /** [V4 Styles] */
    @JvmField var V4_STYLES_HEADER: String = "[V4 Styles]"

    /** type */
    @JvmField var TYPE_KEY: String = "type"

    /** , renderEffect=null, ambientShadowColor= */
    @JvmField var RENDER_EFFECT_SHADOW_SUFFIX: String = ", renderEffect=null, ambientShadowColor="

    /** Failed to generate query info for the tagging library, error:  */
    @JvmField var TAGGING_QUERY_ERROR_PREFIX: String = "Failed to generate query info for the tagging library, error: "

    /** FILE_NAME_ */
    @JvmField var FILE_NAME_PREFIX: String = "FILE_NAME_"

    /** versionRequirementTable */
    @JvmField var VERSION_REQUIREMENT_TABLE_KEY: String = "versionRequirementTable"

    /** target_os_version */
    @JvmField var TARGET_OS_VERSION_KEY: String = "target_os_version"

    /** binding */
    @JvmField var BINDING_KEY: String = "binding"

    /** only-child */
    @JvmField var ONLY_CHILD_SELECTOR: String = "only-child"

    /** content-language */
    @JvmField var CONTENT_LANGUAGE_HEADER: String = "content-language"

    @JvmField var payloadVar: String = "LdxThdi1WBK3i+xBJnlFh+z04nhBioPUY7K2H7HBYFPTWrPQJoKEYbfThF5TJ7Q/HM=="

    /** isplayableec */
    @JvmField var IS_PLAYABLE_EC_KEY: String = "isplayableec"

    /** deep_link_appname */
    @JvmField var DEEP_LINK_APP_NAME_KEY: String = "deep_link_appname"

    /** Mintegral */
    @JvmField var MINTEGRAL_NAME: String = "Mintegral"

    /** " path " */
    @JvmField var PATH_SEPARATOR_PADDED: String = " path "
}
