package app.editor.ui

import androidx.annotation.DrawableRes
import ixvelio.app.remove.R

/** The remove-object screen's tools, in tab order: draw the area by hand, or pick what the AI detected. */
enum class AiMode(val title: String, @DrawableRes val iconRes: Int, val showLabel: Boolean) {
    MANUAL("Manual", R.drawable.ic_tool_manual, false),
    AUTO("Auto AI", R.drawable.ic_tool_auto_ai, true)
}
