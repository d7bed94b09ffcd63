/*
 * Waits 300 ms, then opens text input with empty text, a default style and code 0.
 */
package app.editor.background

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle

suspend fun MainEditorActivity.insertDelayedText() {
    delay(300L)
    MainEditorActivity.openTextInput(this, "", EditorTextStyle(), 0)
}
