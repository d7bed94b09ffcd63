package app.norvitra

import app.config.PreferenceStore
import app.image.AppConfig
import ixvelio.app.remove.norvitra.data.NorviTraEditorConfig

/** The passport editor's state (background, clothing, their placements) under the name its jobs use. */
typealias EditorState = NorviTraEditorState

private val editorConfig = lazy {
    PreferenceStore.getConfig(NorviTraEditorConfig::class.java, "PASSPORT_MAKER_EDITOR_CONFIG")
        ?: NorviTraEditorConfig()
}

/** The passport editor's config (free DPI, watermark); with none stored, its defaults. */
val AppConfig.norviTraConfig: Lazy<NorviTraEditorConfig>
    get() = editorConfig

/** Whether free exports carry the watermark. */
val NorviTraEditorConfig.isEnableWatermark: Boolean
    get() = isEnableWatermark()
