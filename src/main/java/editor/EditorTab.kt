package editor

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ixvelio.app.remove.R

/**
 * The editor's bottom tabs in their order on screen (the editor opens on TOOLS, the second tab;
 * ASSISTANT is dropped when that service is off), each with its title and icon.
 */
enum class EditorTab(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    ASSISTANT(R.string.editor_preview_tab_assistant, R.drawable.ai_assistant),
    TOOLS(R.string.editor_tab_tools, R.drawable.ic_editor_32),
    PORTRAIT(R.string.editor_tab_portrait, R.drawable.ic_passport_maker),
    TEMPLATES(R.string.editor_tab_templates, R.drawable.ic_effect_tool),
    FILTERS(R.string.editor_preview_tab_Filters, R.drawable.ic_filter_30dp),
    ADJUST(R.string.editor_tool_adjust, R.drawable.ic_editor_32),
    STICKERS(R.string.editor_tool_stickers, R.drawable.ic_stickers),
    TEXT(R.string.editor_tool_text, R.drawable.ic_add_text),
}
