package app.remove.viewmodel

import ixvelio.app.remove.customview.EditorBottomBar

/**
 * A screen with the editor's bottom bar, as BottomBarCountUpdater reads it (the credits count goes
 * to its counter). The editor screens ([BaseEditorActivity]) are such hosts.
 */
interface BottomBarHost {
    val bottomBar: EditorBottomBar?
}
