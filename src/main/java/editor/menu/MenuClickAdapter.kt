/*
 * Wraps a View.OnClickListener as a function: each call reads a companion value of the menu view
 * chosen by kind, then passes the view to the listener.
 */
package editor.menu

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView

class MenuClickAdapter(
    private val kind: Int,
    private val listener: View.OnClickListener
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            1 -> EditorMenuImageView.stableVersion
            0 -> EditorMenuBackgroundView.stable
            2 -> EditorMenuLayerView.stable
            else -> EditorMenuTextView.stableVersion
        }
        // Every kind, including any unmatched one, ends in this same onClick call.
        listener.onClick(view)
    }
}
