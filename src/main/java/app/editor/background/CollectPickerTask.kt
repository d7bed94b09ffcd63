/*
 * Hands each picker result to ShowPickerTask; collectLatest cancels handling still running when a
 * newer result arrives.
 */
package app.editor.background

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class CollectPickerTask(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel.pickerHandler.resultFlow().collectLatest {
            ShowPickerTask(activity).run(it)
        }
    }
}
