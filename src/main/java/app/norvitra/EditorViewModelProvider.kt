/*
 * Resolves editor dependencies through Koin: index 0 returns the ModelSelectionState instance, and
 * any other index returns the activity's EditorViewModel.
 */
package app.norvitra

import ads.ModelSelectionState

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity

class EditorViewModelProvider(private val activity: NorviTraEditorActivity, private val caseIndex: Int)
    : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> activity.get<ModelSelectionState>()
            else -> activity.getViewModel<EditorViewModel>()
        }
    }
}
