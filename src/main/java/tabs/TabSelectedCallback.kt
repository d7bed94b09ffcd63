package tabs

import editor.EditorTab
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * The main editor's tab picks (the name the code gives it): the tab at a position of [tabs] (the
 * tabs the screen shows) opens its panel in the editor's menu. Written from its caller
 * MainEditorActivity.
 */
class TabSelectedCallback(
    private val tabs: List<EditorTab>,
    private val activity: MainEditorActivity,
) : app.editor.ui.TabSelectedCallback {

    override fun onTabSelected(position: Int) {
        val tab = tabs.getOrNull(position) ?: return
        activity.binding.menuView.setSelectedTab(tab)
    }
}
