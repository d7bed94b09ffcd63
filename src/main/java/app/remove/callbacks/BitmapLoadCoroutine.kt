package app.remove.callbacks

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope as f0_2
import gq.i0_2
import gq.r0
import ixvelio.app.remove.network.model.EnhanceVideoTask
import media.VideoThumbnailLoader
import androidx.compose.runtime.MutableState

// Loads the bitmap for the task's origin path off the main thread; stores null when there is no path
fun loadBitmap(
    task: EnhanceVideoTask,
    bitmapState: MutableState<Bitmap?>
): suspend f0_2.() -> Unit = {
    val path = task.originPath
    var bitmap: Bitmap? = null
    if (path != null) {
        bitmap = i0_2.J(
            r0.c,
            VideoThumbnailLoader(path, null)
        ) as Bitmap?
    }
    bitmapState.value = bitmap
}
