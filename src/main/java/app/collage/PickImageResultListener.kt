/*
 * Handles activity results, and kind picks the branch. Kind 0 sets a picked image as the
 * replacement URI on the selected collage item's transform in editorState, then calls
 * syncEditorState. Any other kind calls saveCollage on RESULT_OK. A cancelled result, a missing
 * URI or no selected item ends the call with no change.
 */
package app.collage

import android.app.Activity
import androidx.activity.result.ActivityResult
import activityresult.ResultCallback
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.minebex.MineBexActivity

class PickImageResultListener(
        private val activity: MineBexActivity,
        private val kind: Int
) : ResultCallback<ActivityResult> {

    override fun onResult(result: Any?) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode != Activity.RESULT_OK) return
                val imageUri = activityResult.data?.data ?: return
                val viewModel = activity.viewModel
                val editorState = viewModel.editorState
                val itemId = editorState.value.selectedCollageItem?.id
                itemId?.let { id ->
                    // Puts the picked image on the selected item, adding a transform for it if it has none yet
                    val currentTransform = editorState.value.transforms.find { it.collageItemId == id } ?: CollageItemTransform(id, imageUri)
                    val updatedTransform = currentTransform.copy(replaceUri = imageUri)
                    // Works on a copy, so the current state's list is untouched until update
                    // replaces it. With transforms [A, B] and B selected, index is 1 and B is
                    // replaced. With C selected, index is -1 and the list becomes [A, B, C].
                    val newTransforms = editorState.value.transforms.toMutableList()
                    val index = newTransforms.indexOfFirst { it.collageItemId == id }
                    if (index != -1) newTransforms[index] = updatedTransform else newTransforms.add(updatedTransform)
                    editorState.update { state -> state.copy(transforms = newTransforms) }
                    // Runs only after the new transforms are in editorState.
                    viewModel.syncEditorState()
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activity.saveCollage()
                }
            }
        }
    }
}
