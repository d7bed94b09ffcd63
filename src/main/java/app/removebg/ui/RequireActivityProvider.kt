/*
 * Returns a lambda that calls requireActivity each time it runs, not when it is built, so every
 * index gives the same activity, and it throws if the fragment is detached.
 */
package app.removebg.ui

import androidx.fragment.app.FragmentActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

fun RequireActivityProvider(
    fragment: RemoveBackgroundMainEditorFragment,
    index: Int,
): () -> FragmentActivity = {
    when (index) {
        0 -> fragment.requireActivity()
        1 -> fragment.requireActivity()
        2 -> fragment.requireActivity()
        else -> fragment.requireActivity()
    }
}
