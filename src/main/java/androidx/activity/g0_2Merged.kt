package androidx.activity

import androidx.fragment.app.Fragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removebg.editor.handleBackPressed
import app.ui.callback.BaseFragment

/** The back-press branch the shrinker merged into g0_2 that no caller in the build uses (RemoveBackgroundMainEditorFragment is written nowhere), moved here verbatim. */
class g0_2Merged(val kind: Int, val target: Any) {
    fun handleOnBackPressed() {
        when (kind) {
            else -> {
                (target as RemoveBackgroundMainEditorFragment).handleBackPressed()
            }
        }
    }
}
