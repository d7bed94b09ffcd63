/*
 * Shows the loading message once the activity is at least STARTED, suspending until then; a null
 * message resource throws.
 */
package app.editor.background

import androidx.lifecycle.withStarted
import ixvelio.app.remove.screen.editor.MainEditorActivity

suspend fun MainEditorActivity.showLifecycleGatedLoading(uiState: RemoveTextWireUiState) {
    lifecycle.withStarted {
        showMessage(getString(uiState.loadingMessageRes!!))
    }
}
