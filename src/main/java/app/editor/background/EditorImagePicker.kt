package app.editor.background

import picker.ImagePicked
import picker.PickerResult
import ixvelio.app.remove.screen.editor.MainEditorActivity

/** The main editor's image picker step (written from app.editor.background.ShowPickerTask): a picked image becomes the edited image. */
class EditorImagePicker(private val activity: MainEditorActivity) {
    fun handleResult(result: PickerResult) {
        if (result is ImagePicked) activity.viewModel.setEditedImage(result.uri, null)
    }
}

/** The picker of [MainEditorActivity], under the name ShowPickerTask calls it by. */
val MainEditorActivity.imagePicker: EditorImagePicker
    get() = EditorImagePicker(this)
