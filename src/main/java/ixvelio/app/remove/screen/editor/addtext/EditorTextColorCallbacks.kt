package ixvelio.app.remove.screen.editor.addtext

import ixvelio.app.remove.screen.editor.addtext.input.TextColorCallbacks

/**
 * The colour callbacks of the text screen's shadow (kind 1) and stroke (other kinds) colour lists:
 * a picked colour goes to the screen's view model, as EditorTextInputActivity's own lists do.
 */
class EditorTextColorCallbacks(
    private val activity: EditorTextInputActivity,
    private val kind: Int,
) : TextColorCallbacks {

    override fun onTextEntered(text: String) {
        if (kind == 1) activity.viewModel.setShadowColor(text) else activity.viewModel.setStrokeColor(text)
    }

    override fun onSelectionChanged() {
    }

    override fun onClearRequested() {
    }
}
