package app.video

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.LoadVideoFrame

/** Loads a preview frame from the "data" arg URI into the result image view. */
suspend fun LoadPreviewCoroutine(fragment: SaveResultBottomSheet) {
    fragment.videoUri?.let { u ->
        val context = fragment.requireContext()
        val bitmap = withContext(Dispatchers.IO, LoadVideoFrame(context, u, null) as suspend CoroutineScope.() -> Bitmap?)
        bitmap?.let { fragment.binding.imgResult.setImageBitmap(it) }
    }
}
