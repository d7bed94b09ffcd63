/*
 * Shows the original image on the comparison controller for two seconds, then hides it again.
 */
package app.editor.background

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.editor.MainEditorActivity

suspend fun MainEditorActivity.revealOriginalImage() {
    binding.cxController.setOriginalImage(editorViewModel.getUri())
    delay(2000L)
    binding.cxController.setOriginalImageVisible(false)
}
