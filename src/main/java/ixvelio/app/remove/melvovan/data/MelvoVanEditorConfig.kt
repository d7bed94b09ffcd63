package ixvelio.app.remove.melvovan.data

/** The background-cutout editor's settings (SNAP_BG_EDITOR_CONFIG). */
data class MelvoVanEditorConfig(
    val isImagePickerEnableMultiSelection: Boolean? = null,
    val maxImageSize: Int? = null,
    /** Milliseconds the layer editor waits before it loads a template's layers. */
    val editorInitialLoadingTime: Long = 0L,
    /** Milliseconds the layer editor keeps its loading cover after the layers are in. */
    val editorInitialDelayHideLoading: Long = 0L,
)
