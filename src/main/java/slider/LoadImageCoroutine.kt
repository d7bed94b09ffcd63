package slider

import android.graphics.BitmapFactory
import app.editor.ui.ClipImageTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the after image at [path] into the image view of [task], then lines the slider up with its seek bar. */
class LoadImageCoroutine(
    private val task: ClipImageTask,
    private val path: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) } ?: return
        val imageView = task.imageViewReference.get() ?: return
        imageView.setImageBitmap(bitmap)
        val seekbar = task.seekBarReference.get() ?: return
        task.beforeAfterImageSlider.setProgressPosition(seekbar.progress)
    }
}
