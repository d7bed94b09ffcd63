package editor

import android.view.View
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import ixvelio.app.remove.screen.editor.assistant.view.AssistantViewMarker
import ixvelio.app.remove.screen.editor.customview.AddTextMenuCallbacks
import ixvelio.app.remove.screen.editor.customview.EditorGraphicListener
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import ixvelio.app.remove.screen.editor.customview.GraphicIdsChanged
import kotlinx.coroutines.flow.update

/**
 * The main editor's answer to its add-text menu, its assistant menu and its sticker layer (one
 * object, as MainEditorActivity hands it to all three); the assistant's suggestion list reaches the
 * screen through [host]. Written from its callers; the add-text actions are those of
 * AddTextMenuClickListener: a new text, the selected text opened in the input screen on its text,
 * style or font tab, flipped, or removed.
 */
class EditorCallbacks(@JvmField val host: MainEditorActivity) :
    AddTextMenuCallbacks, AssistantViewMarker, EditorGraphicListener {

    private val graphicView: EditorGraphicView
        get() = host.binding.canvasView.binding.third as EditorGraphicView

    override fun invokeAdd() {
        MainEditorActivity.startTextInput(host, String(), EditorTextStyle(), 0)
    }

    override fun invokeEdit() = openSelectedText(0)

    override fun invokeStyle() = openSelectedText(1)

    override fun invokeFont() = openSelectedText(2)

    override fun invokeFlip() {
        graphicView.flipSelectedText()
    }

    override fun invokeDelete() {
        graphicView.removeSelectedText()
        graphicView.hideAllBoundaries()
    }

    private fun openSelectedText(tabPosition: Int) {
        val selected = host.binding.canvasView.getSelectedText() ?: return
        MainEditorActivity.startTextInput(host, selected.first, selected.second, tabPosition)
    }

    /** The stickers shown changed: the editor state keeps their ids. */
    override fun updateIds(ids: GraphicIdsChanged) {
        host.viewModel.editorStateFlow.update { it.copy(viewIds = ids) }
    }

    /** The text actions apply to a selected text only; adding one is always possible. */
    override fun updateTextSelectorState() {
        val menu = host.binding.menuView.getMenuText()
        if (host.binding.canvasView.getSelectedText() == null) {
            menu.disableActions()
        } else {
            listOf(menu.binding.second, menu.binding.third, menu.binding.fourth, menu.binding.fifth, menu.binding.sixth)
                .forEach { (it as View).isEnabled = true }
        }
        menu.setAddActionEnabled(true)
    }
}
