/*
 * Passes the count, null included, to the bottom bar, and the cast throws ClassCastException
 * unless it is an EditorBottomBar.
 */
package app.removebg.ui

import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun UpdateBottomBarCount(count: Int?, fragment: RemoveBackgroundMainEditorFragment) {
    (fragment.binding.bottomBar as EditorBottomBar).setCount(count)
}
