package ixvelio.app.remove.melvovan.data

/** The background-cutout editor's settings (SNAP_BG_EDITOR_CONFIG). */
data class MelvoVanEditorConfig(
    val isImagePickerEnableMultiSelection: Boolean? = null,
    val maxImageSize: Int? = null,
    /** Milliseconds the layer editor waits before it loads a template's layers. */
    val editorInitialLoadingTime: Long = 0L,
    /** Milliseconds the layer editor keeps its loading cover after the layers are in. */
    val editorInitialDelayHideLoading: Long = 0L,
    /** The fraction past which an outline's diagonal step rounds up (TextBitmapRenderer.diagonalOutlineSize). */
    val outlineCrossRound: Float? = null,
    /** Every how many outline sizes OutlineBitmapJob hands its mask snapshot to the cache. */
    val outlineCacheInterval: Int? = null,
) {
    /** [outlineCrossRound], else one half (plain rounding). */
    val formattedOutlineCrossRound: Float
        get() = outlineCrossRound ?: 0.5f

    /** [outlineCacheInterval], else every fifth size. */
    val formattedOutlineCacheInterval: Int
        get() = outlineCacheInterval ?: 5
}
