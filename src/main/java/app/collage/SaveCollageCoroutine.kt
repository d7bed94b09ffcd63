/*
 * Renders the selected collage to a bitmap, saves it to the gallery inside withContext, then shows
 * a success overlay only when a saved URI is returned.
 */
package app.collage

import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.minebex.MineBexActivity

suspend fun saveCollage(activity: MineBexActivity) {
    val state = activity.viewModel.editorState.value
    // With no template there is nothing to render, so the function returns without saving or
    // showing any overlay.
    val template = state.selectedTemplate ?: return

    val bitmap = activity.binding.canvasView.d(
        template.aspectRatio,
        state.background
    )

    val viewModel = activity.viewModel
    val result = withContext(gq.r0.c) {
        viewModel.bitmapUtils.saveImageToGallery(bitmap)
    }

    if (result?.savedUri != null) {
        activity.viewModel.setOverlay(SaveSuccess(result))
    } else {
        activity.viewModel.setOverlay(SaveImageError())
    }
}
