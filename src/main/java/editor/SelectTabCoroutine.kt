package editor

import ixvelio.app.remove.screen.editor.MainEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Selects the editor tab at [tabIndex] (MainEditorActivity, when a tool opens its own tab). Written
 * from that caller; [completion] is the shrunk coroutine's continuation slot, unused.
 */
class SelectTabCoroutine(
    private val activity: MainEditorActivity,
    private val tabIndex: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tabLayout = activity.binding.tabLayout
        tabLayout.selectTab(tabLayout.getTabAt(tabIndex), true)
    }
}
