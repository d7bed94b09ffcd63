package ixvelio.app.remove.melvovan.data

/** The background-cutout editor's settings (SNAP_BG_EDITOR_CONFIG). */
data class MelvoVanEditorConfig(
    val isImagePickerEnableMultiSelection: Boolean? = null,
    val maxImageSize: Int? = null,
)
