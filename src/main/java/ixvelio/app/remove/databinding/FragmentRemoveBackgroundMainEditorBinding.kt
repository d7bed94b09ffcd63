/*
 * Binds the remove-background main editor: a FrameLayout with seven buttons, the editor view, the
 * bottom bar and a view with id block_view. inflate inflates detached, adds the root to parent
 * when asked, then calls bind. bind builds the binding in one constructor call whose arguments are
 * each a lookup through the local find. @JvmField and @JvmStatic expose the views and factories to
 * Java as plain fields and static methods.
 */
package ixvelio.app.remove.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView

/** View binding of res/layout/fragment_remove_background_main_editor.xml (RemoveBackgroundMainEditorFragment), written by hand. */
class FragmentRemoveBackgroundMainEditorBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val back: Button,
    @JvmField val undo: Button,
    @JvmField val redo: Button,
    @JvmField val save: Button,
    @JvmField val editorView: RemoveBackgroundEditorView,
    @JvmField val crop: Button,
    @JvmField val editBackground: Button,
    @JvmField val bottomBar: EditorBottomBar,
    @JvmField val blockView: View,
    @JvmField val btnRetry: Button,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRemoveBackgroundMainEditorBinding {
            val root = inflater.inflate(R.layout.fragment_remove_background_main_editor, parent, false)
            // Because of the safe call, attachToParent with a null parent does nothing instead of
            // throwing; the root is then returned unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentRemoveBackgroundMainEditorBinding {
            // T is inferred from each constructor parameter. The elvis operator throws when the id
            // is absent, putting the resource name in the message.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are evaluated left to right. The root cast runs first, so a root that is
            // not a FrameLayout throws ClassCastException before any lookup. The views are then
            // looked up from back to btn_retry, and the first missing one ends the call.
            return FragmentRemoveBackgroundMainEditorBinding(
                view as FrameLayout, find(R.id.back), find(R.id.undo), find(R.id.redo), find(R.id.save),
                find(R.id.editor_view), find(R.id.crop), find(R.id.edit_background),
                find(R.id.bottom_bar), find(R.id.block_view), find(R.id.btn_retry),
            )
        }
    }
}
