package tabs

import androidx.lifecycle.viewModelScope
import editor.EditorTab
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * The main editor's tab picks (the name the code gives it): the tab at a position of [tabs] (the
 * tabs the screen shows) opens its panel in the editor's menu. Written from its caller
 * MainEditorActivity; the assistant's tab starts the image's analysis.
 */
class TabSelectedCallback(
    private val tabs: List<EditorTab>,
    private val activity: MainEditorActivity,
) : app.editor.ui.TabSelectedCallback {

    override fun onTabSelected(position: Int) {
        val tab = tabs.getOrNull(position) ?: return
        activity.binding.menuView.setSelectedTab(tab)
        // The assistant's tab analyses the image once (LoadBitmapCoroutine), unless it is at it or done.
        val assistant = activity.viewModel.assistantState.value
        if (tab == EditorTab.ASSISTANT && assistant.toolGroups == null && assistant.loadingMessage == null) {
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch { app.editor.background.LoadBitmapCoroutine(viewModel).run() }
        }
    }
}
