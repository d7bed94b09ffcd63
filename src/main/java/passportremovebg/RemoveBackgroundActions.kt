package passportremovebg

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import ixvelio.app.remove.norvitra.screen.removebg.uiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The passport remove-background screen's callbacks, picked by [kind]: 0-3 the save, retry, back and
 * next buttons; 4-6 what its view model's flows hand on (the fitted cut-out, the no-result flag, the
 * photo worked on). Written from the screen's calls.
 */
class RemoveBackgroundActions(private val activity: NorviTraRemoveBackgroundActivity, private val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val binding = activity.binding
        when (kind) {
            // save: the cut-out fitted to the template goes to the gallery, and the passport maker closes
            0 -> activity.viewModel.uiState.value?.let { data ->
                activity.lifecycleScope.launch {
                    val utils = activity.viewModel.bitmapUtils
                    val saved = withContext(Dispatchers.IO) {
                        utils.loadImageSuspend(data.objectUri)
                            ?.let { utils.saveImageToGallery(it, compressFormat = Bitmap.CompressFormat.PNG) }
                    }
                    if (saved != null) {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }
            1 -> activity.startRemoval()
            2 -> activity.finish()
            // next: the preview of the fitted cut-out, for the same template
            3 -> activity.viewModel.uiState.value?.let { data ->
                activity.startActivity(
                    Intent(activity, NorviTraEditorPreviewActivity::class.java)
                        .putExtra("KEY_TEMPLATE", activity.intent.getParcelableExtra<PassportTemplate>("template"))
                        .putExtra("KEY_REMOVE_DATA", data)
                )
            }
            4 -> {
                val ready = p1 as NorviTraRemovedImageData? != null
                binding.nextButton.isEnabled = ready
                binding.saveButton.isEnabled = ready
            }
            5 -> {
                val noResult = p1 as Boolean
                binding.retryButton.isVisible = noResult
                if (noResult) activity.hideProgressBar()
            }
            else -> if (p1 != null) activity.showLoadingDialogWithCancel("", false)
        }
    }
}
