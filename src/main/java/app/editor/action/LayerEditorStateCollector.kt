package app.editor.action

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The layer editor's count collector, written from its caller (LayerEditorActivity.onCreate runs it
 * while started): each value of the view model's count goes on the main menu's counter through
 * LayerEditCountUpdater.
 */
class LayerEditorStateCollector(
    private val activity: LayerEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.countState.collect { count ->
            LayerEditCountUpdater(activity, null).invoke(count, null)
        }
    }
}
