package app.editor.background

import picker.ImagePicked
import picker.PickerResult
import ixvelio.app.remove.screen.editor.MainEditorActivity

class ShowPickerTask(private val activity: MainEditorActivity) {
    suspend fun run(args: PickerResult) {
        val it = args
        // Only picked images wait for the load. Other results, or a null loadJob, pass straight
        // through.
        if (it is ImagePicked) {
            val vm = activity.viewModel
            // Wait for the running load to finish before handing over the picked image
            vm.loadJob?.join()
        }
        activity.imagePicker.handleResult(it)
    }
}
