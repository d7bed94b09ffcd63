package app.editor.action

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The layer editor's pro preset collector, written from its caller (LayerEditorActivity.onCreate runs
 * it while started): runs ProPresetVisibilityCollector over the view model's pro template state.
 */
class LayerEditorFlowCollector(
    private val activity: LayerEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ProPresetVisibilityCollector(activity).start()
    }
}
