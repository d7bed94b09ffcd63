/*
 * Copies a template's background image to a Uri and opens the layer editor with a copy of the
 * template that points at that Uri.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

suspend fun loadTemplateImage(activity: BackgroundGenerationActivity, template: Template) {
    activity.viewModel.setLoading(false)
    // The !! calls throw if the template has no background or image, so callers must pass one that
    // has both.
    val path = template.background!!.image!!.path
    val imageUri = activity.viewModel.copyImageToUri(path)
    activity.viewModel.finishLoading()
    // If the copy fails, loading is already finished and no editor opens.
    if (imageUri == null) return
    // The nested copies change only the image path and keep the other template fields.
    val updatedTemplate = template.copy(
        background = template.background!!.copy(
            image = template.background!!.image!!.copy(
                path = imageUri.toString()
            )
        )
    )
    activity.startActivity(LayerEditorActivity.createIntent(activity, updatedTemplate, false, false))
}
