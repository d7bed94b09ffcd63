/*
 * Passes each progressLoading value, null included, to CollectViewCount with the given scope,
 * which shows or hides the blocking loading view; newer values cancel unfinished handling.
 */
package app.removebg.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun CollectEditorState(
    scope: CoroutineScope,
    fragment: RemoveBackgroundMainEditorFragment,
) {

    fragment.removeBgViewModel().progressLoading.collectLatest { progress ->
        CollectViewCount(scope, fragment, progress)
    }
}
