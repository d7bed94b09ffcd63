package ixvelio.app.remove.customview

import app.editor.ui.ToolSelectedListener

/** The bottom tool tabs' listener under the name the remove-object screen's tab pick reads. */
val BottomToolsView.toolSelectedListener: ToolSelectedListener?
    get() = onToolSelectedListener
