package layereditor

import app.ui.popup.PopupContentMarker
import app.ui.popup.NoPopupContent
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The layer editor's collector of the shared view model's popups, written from its caller
 * (LayerEditorActivity.onCreate runs it while started): BaseActivity shows the popups of the
 * editor's own view model, and observeViewModel takes the shared one's events; a failed
 * background generation puts its error in the shared view model's popup, shown here alike.
 */
class LayerEditorEventCollector(
    private val activity: LayerEditorActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.sharedViewModel.popup.collect { activity.handleErrorState(it as? PopupContentMarker ?: NoPopupContent.instance) }
    }
}
