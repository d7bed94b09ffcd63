/*
 * Holds shared string literals in one singleton: message texts, keys, tags, separators and names,
 * each read by other code through a field. Every entry is a @JvmField var, so Java callers reach
 * it as a plain static field with no getter. Any caller can also reassign it at run time, which
 * changes the text for every later reader.
 */
package app.constants2

object Constants {
    /**
     * Each var is set once when the object is first touched. Because the fields are mutable, code
     * that compares against a key only gets the listed value if nothing has reassigned it first.
     */
    @JvmField var errorKey =
        "error"
    @JvmField var appendSubViewError =
        "appendSubView failed: "
    @JvmField var floatType =
        "FLOAT"
    @JvmField var lockFreeNodeCastMessage =
        "null cannot be cast to non-null type kotlinx.coroutines.internal.LockFreeLinkedListNode{ kotlinx.coroutines.internal.LockFreeLinkedListKt.Node }"
    @JvmField var extraKey =
        "extra"
    /**
     * The separators keep their surrounding spaces so pieces join directly; for example "a" +
     * commaSeparator + "b" gives "a, b".
     */
    @JvmField var commaSeparator =
        ", "
    @JvmField var facebookResultArgsKey =
        "com.facebook.platform.protocol.RESULT_ARGS"
    @JvmField var disableBackButtonKey =
        "disableBackButton"
    @JvmField var aftsTag =
        "AFTS"
    @JvmField var attemptMigrationKey =
        "ATTEMPT_MIGRATION"
    @JvmField var resumeBeforeInvokeMessage =
        "call to 'resume' before 'invoke' with coroutine"
    @JvmField var zziName =
        "zzi"
    @JvmField var externalKey =
        "external"
    @JvmField var fileKey =
        "file"
    @JvmField var captionBarIgnoringVisibilityKey =
        "captionBarIgnoringVisibility"
    @JvmField var journalTempFile =
        "journal.tmp"
    @JvmField var thisMapPlaceholder =
        "(this Map)"
    @JvmField var cbrbTag =
        "cbrb"
    @JvmField var intentUrlKey =
        "intent_url"
    /**
     * The leading comma and the trailing equals sign let this follow an earlier field and precede
     * a value; for example ", aspectRatioY=" + 9 yields ", aspectRatioY=9".
     */
    @JvmField var aspectRatioYSeparator =
        ", aspectRatioY="
    @JvmField var nullMemoryPolicyMessage =
        "Memory policy cannot be null."
    @JvmField var closeResizedAdKey =
        "closeResizedAd"
    @JvmField var assetValueKey =
        "assetValue"
    @JvmField var emptyString =
        ""
    @JvmField var defaultViewModelExtrasExpr =
        "this.defaultViewModelCreationExtras"
    @JvmField var closeBrace =
        "}"
    /**
     * Spaces on both sides let it sit between two names without extra padding.
     */
    @JvmField var toContainerSeparator =
        " to container "
    @JvmField var thisPlaceholder =
        "<this>"
    @JvmField var NO_CONNECTION =
        "NO_CONNECTION"
    @JvmField var audioTag =
        "audio"
    @JvmField var disablingClosableAreaKey =
        "gads:disabling_closable_area:enabled"
    @JvmField var albumPlaceholder =
        "album(...)"
    @JvmField var ampersand =
        "&"
    @JvmField var tagKey =
        "tag"
    @JvmField var abtExperimentsKey =
        "abt_experiments_key"
    @JvmField var signalsCountKey =
        "signals_count"
    @JvmField var F02H =
        "F02H"
    @JvmField var adidUnavailableMessage =
        "ADID unavailable to retrieve Deferred Deep Link. Skipping"
    @JvmField var dataKey =
        "data"
    @JvmField var toIndexBeforeFromMessage =
        "toIndex < fromIndex"
    @JvmField var screenSizeKey =
        "screen_size"
    @JvmField var nameKey =
        "name"
    @JvmField var selectTierPopupKey =
        "select_tier_popup"
    @JvmField var shownEnhanceModelsTutorialKey =
        "SHOWN_ENHANCE_MODELS_TUTORIAL"
    @JvmField var omxSecureTunnelDecoder =
        "OMX.broadcom.video_decoder.tunnel.secure"
    @JvmField var emptyText =
        ""
    @JvmField var nativeCanvasKey =
        "nativeCanvas"
    @JvmField var adtraceStartClearKey =
        "adtrace_start_clear"
    @JvmField var media3DecoderName =
        "media3.decoder"
    @JvmField var heightKey =
        "height"
    @JvmField var eventPrefix =
        "event_"
    @JvmField var createSegmentName =
        "createSegment"
}
