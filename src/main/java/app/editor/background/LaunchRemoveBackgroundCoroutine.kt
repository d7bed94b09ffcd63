/*
 * Opens the background-removal screen for the editor's current image through the activity's result
 * launcher. A loading dialog is shown briefly first.
 */
package app.editor.background

import android.content.Intent
import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity

suspend fun launchRemoveBackground(activity: MainEditorActivity) {
        activity.showLoadingDialogWithoutTitle()
        val imageUri = activity.viewModel.editorStateFlow.value.uri
        delay(200L)
        activity.dismissLoadingDialog()
        val intent = Intent(activity, DetectAndRemoveBackgroundActivity::class.java)
            .putExtra("FROM_EDITOR", false).apply { data = imageUri }
        activity.removeBackgroundLauncher.launch(intent)
}
