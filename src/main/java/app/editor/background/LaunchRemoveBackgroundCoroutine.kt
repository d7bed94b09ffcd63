package app.editor.background

import android.content.Intent
import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ui.showLoading

suspend fun launchRemoveBackground(activity: MainEditorActivity) {
        activity.showLoading()
        val imageUri = activity.viewModel.editorStateFlow.value.uri
        delay(200L)
        activity.hideLoading()
        val intent = Intent(activity, DetectAndRemoveBackgroundActivity::class.java)
            .putExtra("FROM_EDITOR", false).apply { data = imageUri }
        activity.removeBackgroundLauncher.launch(intent)
}
