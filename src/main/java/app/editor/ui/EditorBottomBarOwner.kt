package app.editor.ui

import ixvelio.app.remove.customview.EditorBottomBar

/** A screen that shows the editor's bottom bar. */
interface EditorBottomBarOwner {
    val bottomBar: EditorBottomBar
}
