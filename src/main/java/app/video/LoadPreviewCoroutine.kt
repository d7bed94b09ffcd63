package app.video

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.LoadVideoFrame

/** Loads a preview frame from the "data" arg URI into the result image view. */
suspend fun LoadPreviewCoroutine(fragment: SaveResultBottomSheet) {
    fragment.videoUri?.let { u ->
        val context = fragment.requireContext()
        val bitmap = withContext(Dispatchers.IO) { LoadVideoFrame(context, u) }
        bitmap?.let { fragment.binding.imgResult.setImageBitmap(it) }
    }
}
