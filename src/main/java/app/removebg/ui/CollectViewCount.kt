/*
 * Turns one progress value into a view change, handed to g on the fragment's view lifecycle scope:
 * non-null shows the blocking view with its message, and null hides it.
 */
package app.removebg.ui

import androidx.lifecycle.lifecycleScope
import app.ui.popup.ProgressLoading
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

suspend fun CollectViewCount(
    scope: CoroutineScope,
    fragment: RemoveBackgroundMainEditorFragment,
    progress: ProgressLoading?,
) {

    if (progress != null) {
        // A message resource of 0 becomes null, so ShowMessageState shows an empty title instead
        // of looking up resource 0.
        val messageRes = progress.messageRes.takeIf { it != 0 }
        fragment.viewLifecycleOwner.lifecycleScope.g {
            ShowMessageState(messageRes, fragment)
        }

    } else {
        fragment.viewLifecycleOwner.lifecycleScope.g {
            HideBlockView(fragment)
        }

    }
}
