/*
 * Keeps the activity's menu template list in step with the view model; collectLatest cancels an
 * unfinished UI update when a newer list arrives.
 */
package app.editor.background

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class MenuTemplateListCollector(
    private val activity: MainEditorActivity,
) {
    suspend operator fun invoke() {
        activity.viewModel.templateList.collectLatest(
            action = activity::updateMenuTemplateListUi,
        )
    }
}
